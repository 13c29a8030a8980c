/*
 * Carries an unlock outcome: success flag, code, desc, chapter content, price, and nullable hint
 * and balance.
 */
package app.model2

data class ChapterUnlock(
        val success: Boolean,
        val code: Int,
        val desc: String,
        val content: ChapterDetail,
        val hint: ChapterUnlockHint?,
        val actualUnlock: Boolean,
        val unlockPrice: Int,
        val balance: Balance?
)
