/*
 * Groups the number and shield integers with a boolean status flag.
 */
package app.model2

data class ComplaintChapterData(
    val number: Int,
    val shield: Int,
    val status: Boolean
)
