/*
 * Shows the hints before a search and turns taps into searches or detail pages. Three subjects of
 * its own SearchHintViewModel feed it on the main thread: the history goes into tagFlow with a
 * cross after each word, the hot words into genreFlow without crosses, and the hot books into
 * mAdapter's two-column grid. Word taps call SearchActivity.search on the host, so the fragment
 * works only inside that activity.
 */
package com.fentalix.app.ui.search.hint

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import app.binding.ReaderScrollBinding
import app.model2.BookDetailTopBook
import app.model2.BookDetailViewPagerInfo
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bumptech.glide.Glide
import com.elritix.data.network.model.SearchBookModel
import com.fentalix.app.BaseBindingFragment
import com.fentalix.app.R
import com.fentalix.app.ui.bookdetail.BookDetailActivity
import com.fentalix.app.ui.bookdetail.WeakListenerRegistry
import com.fentalix.app.ui.search.SearchActivity
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import elritix.io.component.widget.FlowLayout
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * The search screen before a search: the reader's search history (a word's cross removes it, the
 * bin clears it), the hot words and the hot books; a word tapped is searched, a book tapped opens
 * its detail page with the hot books in its top strip.
 */
class SearchHintFragment : BaseBindingFragment<ReaderScrollBinding>() {

    /**
     * Scoped to this fragment with its own factory, unlike the result page's activity-scoped
     * search.
     */
    private val viewModel by lazy {
        ViewModelProvider(this, SearchHintViewModel.Factory())[SearchHintViewModel::class.java]
    }

    /** The hot words as last shown. */
    var hotKeywords: List<String> = emptyList()

    /** The hot books, in the order the view model laid them out for two columns. */
    val mAdapter = object : BaseQuickAdapter<SearchBookModel, BaseViewHolder>(R.layout.item_search_book) {
        override fun convert(holder: BaseViewHolder, item: SearchBookModel) {
            holder.setText(R.id.search_book_name, item.name)
            holder.setText(R.id.search_book_author, item.authorName)
            holder.setText(R.id.search_book_intro, item.shortIntro)
            val cover = holder.getView<ImageView>(R.id.search_book_cover)
            Glide.with(cover).load(item.cover?.vert).placeholder(R.drawable.library_cover_placeholder).into(cover)
        }
    }

    /**
     * Exposes the private view model to callers outside the fragment.
     */
    fun viewModel() = viewModel

    override fun getPageName(): String = "search"

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ReaderScrollBinding =
        ReaderScrollBinding.bind(inflater.inflate(R.layout.fragment_search_hint, container, false))

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding!!
        // Two columns; the books fill each row from left to right.
        binding.commentList.layoutManager = GridLayoutManager(requireContext(), 2)
        binding.commentList.addItemDecoration(SpacingItemDecoration())
        binding.commentList.adapter = mAdapter
        mAdapter.setOnItemClickListener { _, v, position ->
            val books = mAdapter.data
            // The hot books' module id, or 0 before they have arrived; it keys the registered
            // pager and is passed to the detail page.
            val pageId = viewModel.recommendSubject.value?.moduleId ?: 0
            // For example with module 7, tapping the second of five books registers under "7" that
            // book's id and all five books as the top strip, with a missing cover as "".
            WeakListenerRegistry.register(pageId.toString(), BookDetailViewPagerInfo(books[position].id.toString(),
                topBooks = books.map { BookDetailTopBook(it.cover?.vert ?: "", it.id, bookName = it.name) }.toMutableList()))
            BookDetailActivity.start(requireContext(), books[position].id.toString(), "search_explore", pageId)
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
        binding.emptyImage.setOnClickListener {
            // Clearing runs on an io thread; a failure is only printed.
            Completable.fromAction { viewModel.repository.clearSearchHistory() }
                .subscribeOn(Schedulers.io()).subscribe({}, { e -> e.printStackTrace() })
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        addDisposables(
            viewModel.historySubject.observeOn(AndroidSchedulers.mainThread()).subscribe { showHistory(it) },
            viewModel.hotSubject.observeOn(AndroidSchedulers.mainThread()).subscribe { words ->
                hotKeywords = words
                // A null binding means the view is gone, so the words are dropped; null as the
                // last argument gives no crosses.
                showWords(this.binding?.genreFlow ?: return@subscribe, words, null)
            },
            viewModel.recommendSubject.observeOn(AndroidSchedulers.mainThread()).subscribe { hot ->
                mAdapter.setList(hot.list)
            },
        )
    }

    private fun showHistory(words: List<String>) {
        val binding = binding ?: return
        // With no history, its title and the bin disappear along with the words.
        val shown = if (words.isEmpty()) View.GONE else View.VISIBLE
        binding.titleText.visibility = shown
        binding.emptyImage.visibility = shown
        // Each history word gets a cross whose click is a KeywordClickListener for that word.
        showWords(binding.tagFlow, words) { word -> KeywordClickListener(this, word) }
    }

    /** Lays out [words] as tags in [flow]; [removeListener] gives a word's cross its click. */
    private fun showWords(flow: FlowLayout, words: List<String>, removeListener: ((String) -> View.OnClickListener)?) {
        // Each emission lays the flow out anew, so old tags do not pile up.
        flow.removeAllViews()
        for (word in words) {
            // Inflated without attaching, then added once its text and click are set.
            val tag = layoutInflater.inflate(R.layout.item_search_keyword, flow, false) as TextView
            tag.text = word
            tag.setOnClickListener {
                (requireActivity() as SearchActivity).search(word)
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
            flow.addView(tag)
            if (removeListener != null) {
                val cross = layoutInflater.inflate(R.layout.item_search_keyword, flow, false) as TextView
                cross.text = "×"
                // The cross shows only a sign, so its description names the word for screen
                // readers.
                cross.contentDescription = getString(R.string.search_remove_word, word)
                cross.setOnClickListener(removeListener(word))
                flow.addView(cross)
            }
        }
    }
}
