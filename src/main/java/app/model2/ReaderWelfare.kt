/*
 * Pairs a deep link string with a Boolean isOpen flag, and ReaderWelfareCenter holds three of
 * these.
 */
package app.model2

data class ReaderWelfare(
    val deepLink: String,
    val isOpen: Boolean
)
