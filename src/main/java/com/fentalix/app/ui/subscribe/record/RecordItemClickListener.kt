package com.fentalix.app.ui.subscribe.record

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.fentalix.app.ui.bookdetail.BookDetailActivity

class RecordItemClickListener(val fragment: SubscribeRecordFragment) : OnItemClickListener() {
    override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // A null item at the tapped position is ignored, so no detail screen opens for it.
        val costBook = fragment.mAdapter.data[position] ?: return
        BookDetailActivity.start(
            fragment.requireContext(),
            costBook.bookId.toString(),
            "unlocked"
        )
    }
}
