/*
 * Bridges two callback roles through one object. As an RxJava Function3 it forwards three
 * arguments to the wrapped function and returns the result as a BookExtension. As an item
 * long-click listener it asks for confirmation before a bookmark delete. Each instance must be
 * built with the target that matches the role it is used in, or the cast in that role throws
 * ClassCastException.
 */
package com.fentalix.app.ui.reader

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.fentalix.app.R
import com.fentalix.app.ui.settings.CommonTwoDialog
import io.reactivex.functions.Function3
import com.chad.library.adapter.base.listener.OnItemLongClickListener
import app.model2.BookExtension

// target is a three-argument function when used as Function3, and the fragment when used as long-click listener.
class BookmarkLongClickListener(
    val target: Any
) : Function3<Any?, Any?, Any?, BookExtension>, OnItemLongClickListener {

    @Suppress("UNCHECKED_CAST")
    override fun apply(p1: Any, p2: Any, p3: Any): BookExtension {
        // Kotlin function types of arity three satisfy this cast, and so does any lambda passed
        // in.
        val function = target as (Any?, Any?, Any?) -> Any?
        return function.invoke(p1, p2, p3) as BookExtension
    }

    override fun onItemLongClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ): Boolean {
        // The row position is captured here and handed to BookmarkDeleteCallback, which receives
        // it only if the user confirms.
        val fragment = target as ReaderFragment

        // The context is null once the fragment is detached, and in that case no dialog is shown.
        fragment.context?.let {
            val dialog = CommonTwoDialog.newInstance(
                fragment.getString(R.string.bookmark_dialog_message),
                fragment.getString(R.string.bookmark_dialog_desc)
            )
            dialog.onConfirm = BookmarkDeleteCallback(fragment, position)
            dialog.show(fragment.childFragmentManager, "BookmarkDialog")
        }

        // Returning true marks the long click as handled even when no dialog was shown.
        return true
    }
}
