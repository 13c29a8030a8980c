/*
 * Binds shelf books into the grid and keeps the selection and the drag order. selectedIds holds
 * book ids, toggle flips one of them, moveItem reorders data, and convert draws each cell from
 * these.
 */
package com.fentalix.app.ui.library

import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatCheckBox
import app.model2.ExtendBookShelf
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bumptech.glide.Glide
import com.fentalix.app.R
import java.util.Collections

/**
 * The shelf grid: a book's cover, name and how far it was read; in select mode each book shows a check
 * box that tells whether its id is in [selectedIds].
 */
open class LibrarySelectAdapter : BaseQuickAdapter<ExtendBookShelf, BaseViewHolder>(R.layout.item_library_book) {

    /**
     * Turning select mode off empties the selection; either way every cell rebinds, so the check
     * boxes show or hide.
     */
    var selectMode = false
        set(value) {
            field = value
            if (!value) selectedIds.clear()
            notifyDataSetChanged()
        }

    /**
     * Holds book ids, not positions, so a selection stays with its book when the order changes.
     */
    val selectedIds = mutableSetOf<Int>()

    /** Selects or unselects the book at [position]. */
    fun toggle(position: Int) {
        val bookId = data[position].bookShelf.bookId
        // remove returns false for an id that is not present, which is then added.
        if (!selectedIds.remove(bookId)) selectedIds.add(bookId)
        notifyItemChanged(position)
    }

    /** Moves the item at [fromPosition] to [toPosition], one swap at a time as a drag passes. */
    fun moveItem(fromPosition: Int, toPosition: Int) {
        if (fromPosition < toPosition) {
            // Moving from 1 to 3 swaps 1 with 2, then 2 with 3: the item lands at 3, and the two
            // items it passed each move up one.
            for (i in fromPosition until toPosition) Collections.swap(data, i, i + 1)
        } else {
            for (i in fromPosition downTo toPosition + 1) Collections.swap(data, i, i - 1)
        }
        notifyItemMoved(fromPosition, toPosition)
    }

    override fun convert(holder: BaseViewHolder, item: ExtendBookShelf) {
        val book = item.bookShelf
        holder.setText(R.id.library_book_name, book.bookName)
        val cover = holder.getView<ImageView>(R.id.library_book_cover)
        Glide.with(cover).load(book.cover?.vert).placeholder(R.drawable.library_cover_placeholder).into(cover)
        holder.setText(
            R.id.library_book_progress,
            item.chapterTitle?.takeIf { it.isNotEmpty() }?.let { context.getString(R.string.library_read_to, it) }
                ?: context.getString(R.string.library_not_started)
        )
        val check = holder.getView<AppCompatCheckBox>(R.id.library_book_check)
        check.visibility = if (selectMode) View.VISIBLE else View.GONE
        check.isChecked = book.bookId in selectedIds
    }
}
