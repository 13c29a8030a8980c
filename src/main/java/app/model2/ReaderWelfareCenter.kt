/*
 * Groups three ReaderWelfare entries, each carrying its own link and isOpen flag.
 */
package app.model2

data class ReaderWelfareCenter(
    val welfareCenter: ReaderWelfare,
    val similarBookPupop: ReaderWelfare,
    val adsTipsPopup: ReaderWelfare
)
