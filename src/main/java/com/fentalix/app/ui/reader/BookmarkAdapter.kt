/*
 * Binds each BookmarkEntity to a row of reader_bookmark_item: the chapter title, the kept text
 * with the whitespace at its ends trimmed, and the time it was kept. createTime is read as epoch
 * milliseconds and shown in local time on a 24-hour clock.
 */
package com.fentalix.app.ui.reader

import android.text.format.DateFormat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fentalix.app.R
import entity.BookmarkEntity

/**
 * The reader's bookmarks in the index drawer: each row shows its chapter, the page's opening text
 * and when it was kept.
 */
class BookmarkAdapter : BaseQuickAdapter<BookmarkEntity, BaseViewHolder>(R.layout.reader_bookmark_item) {
    override fun convert(holder: BaseViewHolder, item: BookmarkEntity) {
        holder.setText(R.id.reader_bookmark_title, item.chapterTitle)
            .setText(R.id.reader_bookmark_desc, item.markDesc.trim())
            .setText(R.id.reader_bookmark_time, DateFormat.format("yyyy-MM-dd HH:mm", item.createTime))
    }
}
