/*
 * A chapter offered free for a time, with its end time and countdown values.
 */
package app.model

import app.model2.Image

data class FreeOrderChapter(
    val bookId: Int,
    val chapterId: Int,
    val bookCover: Image,
    val bookName: String,
    val chapterTitle: String,
    val status: String,
    val endTime: Long,
    val countDown: Long
)
