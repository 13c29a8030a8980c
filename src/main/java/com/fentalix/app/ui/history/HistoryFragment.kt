/*
 * Builds the history list in two steps. readLog reads the local history and library tables and
 * then fetches each book through the shelf repository. showHistory then diffs the result into the
 * adapter on the main thread. Each row's id is the book id used to open the reader. An error in
 * any step ends in the error state, and an empty result in the empty state.
 */
package com.fentalix.app.ui.history

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.CheckableListBinding
import app.model2.HistoryItem
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bumptech.glide.Glide
import com.fentalix.app.BaseBindingFragment
import com.fentalix.app.R
import com.fentalix.app.ui.reader.ReaderActivity
import com.norvivan.nsreader.injection.RepositoryInjector
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import group.deny.app.widgets.StatusLayout
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * The read log: the books the user read, newest first, each with its cover, the chapter read last
 * (from the history store the reader writes) and the book's latest chapter; a tap reopens the book in
 * the reader at the place kept for it. A log with nothing in it shows the empty state.
 */
class HistoryFragment : BaseBindingFragment<CheckableListBinding>() {

    val adapter = object : BaseQuickAdapter<HistoryItem, BaseViewHolder>(R.layout.item_history) {
        override fun convert(holder: BaseViewHolder, item: HistoryItem) {
            holder.setText(R.id.history_book_name, item.name)
            val cover = holder.getView<ImageView>(R.id.history_book_cover)
            // The placeholder shows until the cover has loaded.
            Glide.with(cover).load(item.cover).placeholder(R.drawable.library_cover_placeholder).into(cover)
            holder.setText(R.id.history_read_chapter, getString(R.string.history_read_chapter, item.readChapter))
            holder.setText(R.id.history_last_chapter, getString(R.string.history_last_chapter, item.lastChapter))
        }
    }

    override fun getPageName(): String = "history"

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): CheckableListBinding =
        CheckableListBinding.bind(inflater.inflate(R.layout.fragment_history, container, false))

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding!!
        binding.toolbar.setNavigationOnClickListener { requireActivity().finish() }
        binding.listView.layoutManager = LinearLayoutManager(requireContext())
        binding.listView.adapter = adapter
        adapter.setOnItemClickListener { _, v, position ->
            startActivity(ReaderActivity.intent(requireContext(), adapter.data[position].id, 0))
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
        binding.statusLayout.setEmpty(R.drawable.ic_state_empty, getString(R.string.history_empty))
        // Loading stays until readLog's single result replaces it.
        binding.statusLayout.setState(StatusLayout.State.LOADING, false)
        addDisposable {
            readLog().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe({ showHistory(it) }, {
                    // this.binding is read again because the view may be gone by the time the
                    // error arrives.
                    this.binding?.statusLayout?.setError(getString(R.string.something_went_wrong))
                    this.binding?.statusLayout?.setState(StatusLayout.State.ERROR, false)
                })
        }
    }

    /** Shows [items], moving only the rows that changed. */
    private fun showHistory(items: List<HistoryItem>) {
        val binding = binding ?: return
        // Copied so that the adapter takes its own list instead of the one readLog produced.
        val rows = ArrayList(items)
        // The diff is computed on the main thread against the rows shown now, so only the changed
        // rows are redrawn.
        adapter.setDiffNewData(DiffUtil.calculateDiff(HistoryDiffCallback(adapter.data, rows)), rows)
        // No rows shows the empty state, and any rows show the list.
        binding.statusLayout.setState(if (rows.isEmpty()) StatusLayout.State.EMPTY else StatusLayout.State.CONTENT, false)
    }

    /** The user's history rows, one per book, with each book as stored or fetched. */
    private fun readLog() = io.reactivex.Single.fromCallable {
        // The store is read inside the callable, so these reads happen on the io thread that
        // subscribes.
        val store = RepositoryInjector.store
        val database = store.database.holder.database
        val uid = store.getUserId()
        // distinctBy keeps the first row of each book in the order getHistory returns them. The
        // read chapter's title comes from the library entry and is empty when there is none.
        database.getHistoryOpDao().getHistory(uid).distinctBy { it.bookId }.map { read ->
            read to database.getLibraryDao().findComment(uid, read.bookId)?.chapterTitle.orEmpty()
        }
    }.flatMap { reads ->
        Flowable.fromIterable(reads).concatMapSingle { (read, chapterTitle) ->
            RepositoryInjector.getBookShelfRepository().loadShelfWithCache(read.bookId, false).map { book ->
                HistoryItem(book.bookId, book.name, book.authorName, book.vert?.value.orEmpty(),
                    book.lastChapterTitle, chapterTitle, read.readTime.toLong())
            }
        }.toList()
    }
}
