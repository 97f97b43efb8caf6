/*
 * Turns epoch-millisecond times into day/month/year strings in the default locale, and gives the
 * current time in the same unit.
 */
package com.velsarel.historynotes.utils

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

object DateUtils {

    fun dateLongToString(dateInLong: Long): String {
        return try {
            // A fresh formatter on each call means no SimpleDateFormat instance is shared between
            // threads.
            val sdf = SimpleDateFormat(Constants.BASIC_DATE_FORMAT, Locale.getDefault())
            sdf.format(dateInLong)
        } catch (e: Exception) {
            // Any formatting error is printed and yields an empty string instead of throwing.
            println("Exception -> ${e.message}")
            ""
        }
    }

    fun getCurrentDateInLong(): Long {
        // timeInMillis is epoch milliseconds, unaffected by the calendar's time zone.
        val calendar = Calendar.getInstance()
        return calendar.timeInMillis
    }

}
