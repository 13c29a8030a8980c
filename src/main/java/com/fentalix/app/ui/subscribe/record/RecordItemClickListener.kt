package com.fentalix.app.ui.subscribe.record

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.fentalix.app.ui.bookdetail.BookDetailActivity

class RecordItemClickListener(val fragment: SubscribeRecordFragment) : OnItemClickListener, OnItemChildClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // A null item at the tapped position is ignored, so no detail screen opens for it.
        val costBook = fragment.mAdapter.data[position] ?: return
        BookDetailActivity.start(
            fragment.requireContext(),
            costBook.bookId.toString(),
            "unlocked"
        )
    }

    /** A tap on a part of the record opens the book as a tap on the record does. */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        onItemClick(adapter, view, position)
    }
}
