/*
 * Serves one stored action as an RxJava Consumer, Function and Predicate, with kind choosing a
 * branch in each. accept passes t on unchanged, and some branches touch a receiver first. apply
 * returns the action's result, cast to an expected type for most kinds from 12 up. test casts the
 * result to Boolean. A failing cast throws, and an RxJava operator turns that into an onError
 * signal.
 */
package com.fentalix.app.ads

import com.fentalix.app.ui.bookdetail.BookDetailFragment
import com.fentalix.app.ui.bookdetail.ScoreView
import com.fentalix.app.ui.bookdetail.index.BookIndexFragment
import com.fentalix.app.ui.bookdetail.topfans.TopFansFragment
import com.fentalix.app.ui.comment.CommentFragment
import com.fentalix.app.ui.comment.dialog.CommentFloatFragment
import com.fentalix.app.ui.discover.DiscoverFragment
import com.fentalix.app.ui.download.ChapterDownloadFragment
import com.fentalix.app.ui.download.manage.ChapterDownloadManageFragment
import com.fentalix.app.ui.exclusive.ExclusiveFragment
import com.fentalix.app.ui.feedback.detail.FeedBackDetailFragment
import com.fentalix.app.ui.home.HomeFragment
import com.fentalix.app.ui.home.recommend.SubRecommendFragment
import com.fentalix.app.ui.library.LibraryFragment
import com.fentalix.app.ui.library.folder.MoveFolderDialog
import com.fentalix.app.ui.login.LoginFragment
import com.fentalix.app.ui.main.MainFragment
import com.elritix.data.network.model.ChapterDetailModel
import com.elritix.data.network.model.CloudBookDataModel
import com.elritix.domain.model.DialogRecommend
import app.model2.Book
import app.model2.BookAndExtension
import app.model2.ComplaintChapter
import app.model2.ConfigItem
import app.model2.Message
import app.model2.PaymentResult
import app.model2.Score
import app.model2.SubRecommend
import app.model2.TaskFinish
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate

class SwitchDispatcher(
    val action: (Any?) -> Any?,
    val kind: Int
) : Consumer<Any?>, Function<Any?, Any?>, Predicate<Any?> {
    /**
     * Any kind not listed, including negative values and values above 27, takes the else branch
     * and touches the MainFragment receiver.
     */
    override fun accept(t: Any?) {
        when (kind) {
            0 -> action(with(AdsDelegateFragment) { t })
            1 -> action(with(BookDetailFragment) { t })
            2 -> action(with(BookDetailFragment) { t })
            3 -> action(t)
            4 -> action(t)
            5 -> action(with(ScoreView) { t })
            6 -> action(with(BookIndexFragment) { t })
            7 -> action(with(TopFansFragment) { t })
            8 -> action(with(CommentFragment) { t })
            9 -> action(t)
            10 -> action(t)
            11 -> action(with(CommentFloatFragment) { t })
            12 -> action(with(DiscoverFragment) { t })
            13 -> action(with(ChapterDownloadFragment) { t })
            14 -> action(t)
            15 -> action(with(ChapterDownloadManageFragment) { t })
            16 -> action(with(ExclusiveFragment) { t })
            17 -> action(with(FeedBackDetailFragment) { t })
            18 -> action(t)
            19 -> action(t)
            20 -> action(with(HomeFragment) { t })
            21 -> action(t)
            22 -> action(with(SubRecommendFragment) { t })
            23 -> action(with(LibraryFragment) { t })
            24 -> action(with(LibraryFragment) { t })
            25 -> action(t)
            26 -> action(with(MoveFolderDialog) { t })
            27 -> action(with(LoginFragment) { t })
            else -> action(with(MainFragment) { t })
        }
    }

    /**
     * Kinds 0 to 5 and 7 to 11 return the result uncast, so a null result reaches the operator,
     * and RxJava's map rejects it with a NullPointerException.
     */
    override fun apply(t: Any?): Any? = when (kind) {
        0 -> action(t)
        1 -> action(t)
        2 -> action(t)
        3 -> action(t)
        4 -> action(t)
        5 -> action(t)
        // Kind 6 has no branch here and falls to the else cast to List<*>.
        7 -> action(t)
        8 -> action(t)
        9 -> action(t)
        10 -> action(t)
        11 -> action(t)
        // This cast checks only that the result is a List, since element types are erased.
        12 -> action(t) as List<*>
        // A null result fails every cast to a non-null type such as Boolean.
        13 -> action(t) as Boolean
        14 -> action(t) as Boolean
        15 -> action(t) as DialogRecommend
        16 -> action(t) as TaskFinish
        17 -> action(t) as Message
        18 -> action(t) as Score
        19 -> action(t) as Book
        20 -> action(t) as ChapterDetailModel
        21 -> action(t) as BookAndExtension
        22 -> action(t) as ComplaintChapter
        23 -> action(t) as CloudBookDataModel
        24 -> action(t) as Book
        // Kind 25 is absent too: with kind 25, a Book result throws ClassCastException in the else
        // branch, while a List result passes.
        26 -> action(t) as PaymentResult
        27 -> action(t) as SubRecommend
        28 -> action(t) as ConfigItem
        else -> action(t) as List<*>
    }

    /**
     * Every kind casts the action's result to Boolean, so a null or non-Boolean result throws
     * instead of filtering.
     */
    override fun test(t: Any?): Boolean = when (kind) {
        // Only kind 6 touches the LibraryFragment receiver first, and the value tested is still t.
        6 -> action(with(LibraryFragment) { t }) as Boolean
        else -> action(t) as Boolean
    }
}
