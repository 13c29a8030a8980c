/*
 * Lists a book's chapters. newInstance stores the id in the arguments, and onViewCreated sets up
 * the toolbar and the list, then fetches the chapter list on the io scheduler and fills the
 * adapter on the main thread. The subscription sits in disposables, which are cleared with the
 * view, so a late reply does not touch a destroyed list.
 */
package com.fentalix.app.ui.bookdetail.index

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import app.model2.Chapter
import com.elritix.common.transform.transformSingle
import com.fentalix.app.R
import com.fentalix.app.ui.reader.ChapterIndexAdapter
import com.fentalix.app.ui.reader.ReaderActivity
import com.norvivan.nsreader.injection.RepositoryInjector
import group.deny.reader.config.OptionLoader
import group.deny.reader.config.ReaderTheme
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * The index of the book "book_id": its chapters as the server lists them; a tapped chapter opens
 * in the reader.
 */
class BookIndexFragment : Fragment() {

    companion object {
        fun newInstance(bookId: Int) = BookIndexFragment().apply {
            arguments = Bundle().apply { putInt("book_id", bookId) }
        }
    }

    /**
     * Read lazily on first use; requireArguments throws if the fragment was made without
     * arguments.
     */
    private val bookId by lazy { requireArguments().getInt("book_id") }

    private val disposables = CompositeDisposable()

    lateinit var mAdapter: ChapterIndexAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_book_index, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val toolbar = view.findViewById<Toolbar>(R.id.bookIndex_toolbar)!!
        toolbar.setTitle(R.string.detail_index)
        toolbar.setNavigationOnClickListener { parentFragmentManager.popBackStack() }
        // Rows are styled with the reader's default theme options.
        mAdapter = ChapterIndexAdapter(requireContext(), OptionLoader.createDefault(ReaderTheme.DEFAULT))
        val list = view.findViewById<ListView>(R.id.bookIndex_list)!!
        list.adapter = mAdapter
        // position indexes the adapter's data, and that row's chapterId opens in the reader.
        list.setOnItemClickListener { _, _, position, _ ->
            ReaderActivity.start(requireContext(), bookId, mAdapter.data[position].chapterId)
        }
        // A reply replaces the adapter's chapters wholesale; a failure shows its message as the
        // toolbar subtitle instead.
        disposables.add(RepositoryInjector.store.network.api.getSimpleChapters(bookId, 0, null)
            .transformSingle()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ catalogue ->
                mAdapter.mChapters.clear()
                // Each entry becomes a Chapter that carries this fragment's bookId.
                mAdapter.mChapters.addAll(catalogue.data.map {
                    Chapter(id = it.chapterId, bookId = bookId, title = it.title, vip = it.vip, price = it.price)
                })
                // Redraws the whole list from the new chapters.
                mAdapter.notifyDataSetChanged()
            }, { toolbar.subtitle = it.message }))
    }

    override fun onDestroyView() {
        disposables.clear()
        super.onDestroyView()
    }
}
