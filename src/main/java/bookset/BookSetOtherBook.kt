/*
 * Describes a book outside the set with id, section, classes, an optional cover, a Float score,
 * tags, and word and volume counts.
 */
package bookset

import app.model2.Image

data class BookSetOtherBook(
    val id: Int,
    val sectionId: Int,
    val userId: Int,
    val name: String,
    val tags: String,
    val status: Int,
    val className: String,
    val subclassName: String,
    val cover: Image?,
    val score: Float,
    val bookTag: String,
    val vipBookLabel: Int,
    val totalPv: String,
    val bookWords: Int,
    val volumeNumber: Int,
    val bookInnerLevel: Int
)
