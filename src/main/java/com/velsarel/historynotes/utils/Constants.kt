/*
 * Holds shared constants: external profile and policy links, a lower date bound and the
 * SimpleDateFormat patterns used for display.
 */
package com.velsarel.historynotes.utils

object Constants {


    const val PRIVACY_LINK = "https://notes-site.example/historynotes/privacy"
    const val GITHUB_LINK = "https://github.com/example-dev"
    const val TWITTER_LINK = "https://twitter.com/example_dev"
    const val YOUTUBE_LINK = "https://www.youtube.com/@ExampleChannel"



    const val DATE_RANGE_MIN = -62135596800000L
    /**
     * Formats as a full month name, a comma, then a four-digit year.
     */
    const val MONTH_AND_DATE_FORMAT = "MMMM, yyyy"
    const val STYLED_DATE_FORMAT = "E, dd MMM yyyy"
    const val DATE_IN_NUMBER = "dd"
    /**
     * Pattern used by DateUtils.dateLongToString, giving two-digit day and month, then year.
     */
    const val BASIC_DATE_FORMAT = "dd/MM/yyyy"


}
