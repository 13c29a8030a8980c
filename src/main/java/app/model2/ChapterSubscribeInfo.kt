/*
 * Carries one chapter's title, content and pricing values; prices are separate Int fields that
 * nothing here derives from one another.
 */
package app.model2

/**
 * There are no defaults, so every field must be supplied.
 */
data class ChapterSubscribeInfo(
    val id: Int,
    val title: String,
    val realPrice: Int,
    val content: String,
    val readTips: String,
    val type: Int,
    val isNewBook: Boolean,
    val originPrice: Int,
    val discountPrice: Int,
    val dedicatedPremium: Int,
    val discount: Float,
    val discountText: String
)
