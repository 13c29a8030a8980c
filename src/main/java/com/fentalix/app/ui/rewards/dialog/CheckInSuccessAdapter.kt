/*
 * Fills the check-in dialog's recommended-book list, one row per book with its name and vertical
 * cover; the books are copied into a new mutable list at construction, so later changes to the
 * passed list do not reach the adapter.
 */
package com.fentalix.app.ui.rewards.dialog

import android.widget.ImageView
import app.model2.Book
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fentalix.app.R

/**
 * The books that the check-in dialog recommends, each with its cover and name.
 */
class CheckInSuccessAdapter(books: List<Book>) :
    BaseQuickAdapter<Book, BaseViewHolder>(R.layout.item_checkin_book, books.toMutableList()) {

    override fun convert(holder: BaseViewHolder, item: Book) {
        holder.setText(R.id.checkInBook_name, item.name)
        // A missing or empty cover URL skips the image load.
        item.cover?.vert?.takeIf { it.isNotEmpty() }?.let {
            Glide.with(holder.itemView).load(it).into(holder.getView<ImageView>(R.id.checkInBook_cover))
        }
    }
}
