/*
 * A BaseQuickAdapter with LoadMoreModule that binds one CostBook per row and loads the cover with
 * Glide. The wrapper methods forward to loadMoreModule, so a caller sets a listener and then
 * reports each page with loadMoreComplete or loadMoreEnd.
 */
package com.fentalix.app.ui.subscribe.record

import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.model2.CostBook
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bumptech.glide.Glide
import com.fentalix.app.R

/**
 * The books the user spent coins on, one row each: the book's cover and name, its author and what
 * its unlocked chapters cost; more pages load as the list reaches its end.
 */
class SubscribeRecordAdapter :
    BaseQuickAdapter<CostBook, BaseViewHolder>(R.layout.item_subscribe_record), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: CostBook) {
        holder.setText(R.id.record_book_name, item.bookName)
        val cover = holder.getView<ImageView>(R.id.record_book_cover)
        // into(cover) replaces any earlier load on the same view, so a recycled row does not keep
        // the previous book's cover.
        Glide.with(cover).load(item.bookCover?.vert).placeholder(R.drawable.library_cover_placeholder).into(cover)
        holder.setText(R.id.record_author_name, item.authorName)
        // record_cost is formatted with costNum, coin and premium in that order, so the string
        // must take three arguments.
        holder.setText(
            R.id.record_cost,
            context.getString(R.string.record_cost, item.costNum, item.coin, item.premium)
        )
    }

    /** Shows this adapter in [recyclerView]. */
    fun bindToRecyclerView(recyclerView: RecyclerView) {
        // The identity check skips setting the same adapter again, which would make RecyclerView
        // drop and rebind its rows.
        if (recyclerView.adapter !== this) {
            recyclerView.adapter = this
        }
    }

    /** Asks for no further page while the first page does not fill the list. */
    fun disableLoadMoreIfNotFullPage() {
        loadMoreModule.checkDisableLoadMoreIfNotFullPage()
    }

    /** Calls [listener] when the list in [recyclerView] reaches its end. */
    fun setOnLoadMoreListener(listener: OnLoadMoreListener, recyclerView: RecyclerView) {
        // Attaches first, so the listener is set on an adapter that is already shown in the list.
        bindToRecyclerView(recyclerView)
        loadMoreModule.setOnLoadMoreListener(listener)
    }

    /** The page asked for came in. */
    fun loadMoreComplete() {
        loadMoreModule.loadMoreComplete()
    }

    /** There are no more pages. */
    fun loadMoreEnd() {
        loadMoreModule.loadMoreEnd()
    }
}
