/*
 * Pairs an integer code and desc text with one ComplaintChapterData payload.
 */
package app.model2

data class ComplaintChapter(val code: Int, val desc: String, val data: ComplaintChapterData)
