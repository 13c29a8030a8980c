/*
 * Runs a stored action on every value it consumes, with kind picking a branch in a single when.
 * Every branch passes t on unchanged, because with(X) { t } returns t and only touches the
 * receiver X. Touching X can trigger its class initialization on first access. The action's result
 * is thrown away.
 */
package com.fentalix.app.ads

import com.fentalix.app.ui.bookdetail.BookDetailFragment
import com.fentalix.app.ui.bookdetail.CommentDialogFragment
import com.fentalix.app.ui.bookdetail.index.BookIndexFragment
import com.fentalix.app.ui.comment.CommentFragment
import com.fentalix.app.ui.comment.dialog.CommentFloatFragment
import com.fentalix.app.ui.download.ChapterDownloadFragment
import com.fentalix.app.ui.feedback.user.UserFeedBackFragment
import com.fentalix.app.ui.gift.giftwall.GiftWallFragment
import com.fentalix.app.ui.gift.reward.RewardFragment
import com.fentalix.app.ui.home.HomeFragment
import com.fentalix.app.ui.home.channel.ChannelRecommendFragment
import com.fentalix.app.ui.home.tag.TagBookListFragment
import com.fentalix.app.ui.library.LibraryFragment
import io.reactivex.functions.Consumer

class SwitchConsumer(
    val action: (Any?) -> Any?,
    val kind: Int
) : Consumer<Any?> {
    /**
     * For example, kind 4 calls action(t), and kind 1 makes the same call after touching the
     * BookDetailFragment receiver. Any kind outside 0 to 28 takes the else branch, which acts like
     * kind 4.
     */
    override fun accept(t: Any?) {
        when (kind) {
            0 -> action(with(AdsCacheManager) { t })
            1 -> action(with(BookDetailFragment) { t })
            2 -> action(with(BookDetailFragment) { t })
            3 -> action(with(BookDetailFragment) { t })
            4 -> action(t)
            5 -> action(t)
            6 -> action(with(CommentDialogFragment) { t })
            7 -> action(with(BookIndexFragment) { t })
            8 -> action(t)
            9 -> action(with(CommentFragment) { t })
            10 -> action(with(CommentFloatFragment) { t })
            11 -> action(with(CommentFloatFragment) { t })
            12 -> action(with(ChapterDownloadFragment) { t })
            13 -> action(t)
            14 -> action(t)
            15 -> action(with(UserFeedBackFragment) { t })
            16 -> action(t)
            17 -> action(with(GiftWallFragment) { t })
            18 -> action(with(RewardFragment) { t })
            19 -> action(t)
            20 -> action(with(HomeFragment) { t })
            21 -> action(with(ChannelRecommendFragment) { t })
            22 -> action(t)
            23 -> action(with(TagBookListFragment) { t })
            24 -> action(t)
            // Kinds 25, 26 and 27 all use the same LibraryFragment receiver and so behave
            // identically.
            25 -> action(with(LibraryFragment) { t })
            26 -> action(with(LibraryFragment) { t })
            27 -> action(with(LibraryFragment) { t })
            28 -> action(t)
            else -> action(t)
        }
    }
}
