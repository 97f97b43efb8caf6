/*
 * Holds an about text plus a list of question-and-answer FAQ entries.
 */
package com.velsarel.historynotes.model

data class FaqData(
    val about: String,
    val faq: List<Faq>
) {
    data class Faq(
        val answer: String,
        val question: String
    )
}
