/*
 * Adapts one target object to three callback roles. As an RxJava Function or Predicate, it casts
 * target to a one-argument lambda and calls it. As a BaseQuickAdapter item-click listener, it
 * treats target as a ReaderFragment and opens the tapped bookmark. The target must suit the role
 * it is used in, or the cast throws.
 */
package com.fentalix.app.ui.reader

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate

class ReaderActionWrapper(
    private val target: Any,
    private val kind: Int
) : Function<Any, Any?>, Predicate<Any>, BaseQuickAdapter.OnItemClickListener {

    @Suppress("UNCHECKED_CAST")
    override fun apply(t: Any): Any? {
        return when (kind) {
            0 -> (target as (Any) -> Any?).invoke(t)
            else -> (target as (Any) -> Any?).invoke(t)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun test(t: Any): Boolean {
        // The lambda must return a Boolean, or the cast throws.
        return (target as (Any) -> Any?).invoke(t) as Boolean
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val fragment = target as ReaderFragment
        // The `!!` throws if the bookmark adapter has no item at this position. The drawer is
        // closed and currentChapterId set before the load is requested.
        val bookmark = fragment.mBookmarkAdapter.getItem(position)!!
        fragment.binding.chapterDrawer.close()
        fragment.currentChapterId = bookmark.chapterId
        fragment.viewModel.load(
            startId = bookmark.chapterPosition,
            stopId = bookmark.chapterId,
            shouldCache = false
        )
    }
}
