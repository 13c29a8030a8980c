package com.fentalix.app.ui.search.result

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.SearchPageBinding
import app.state.LoadState
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elritix.data.network.model.SearchBookModel
import com.fentalix.app.BaseBindingFragment
import com.fentalix.app.R
import com.fentalix.app.ui.search.SearchActivity
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import group.deny.app.widgets.StatusLayout
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * The results of a search: the books that the server found for the word, the empty state when it
 * found none and the error state when the search failed; the title bar brings the search box back.
 */
class SearchResultFragment : BaseBindingFragment<SearchPageBinding>() {

    /** The search of the host screen, which runs each word searched there. */
    val viewModel: SearchViewModel by lazy {
        ViewModelProvider(requireActivity(), SearchViewModel.SearchViewModelFactory())[SearchViewModel::class.java]
    }

    val adapter = object : BaseQuickAdapter<SearchBookModel, BaseViewHolder>(R.layout.item_search_book) {
        override fun convert(holder: BaseViewHolder, item: SearchBookModel) {
            holder.setText(R.id.search_book_name, item.name)
            holder.setText(R.id.search_book_author, item.authorName)
            holder.setText(R.id.search_book_intro, item.shortIntro)
        }
    }

    override fun getPageName(): String = "search_result"

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): SearchPageBinding =
        SearchPageBinding.bind(inflater.inflate(R.layout.fragment_search_result, container, false))

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding!!
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.addItemDecoration(SearchResultItemDecoration())
        binding.recyclerView.adapter = adapter
        binding.titleView.setOnClickListener {
            val activity = requireActivity()
            if (activity is SearchActivity) activity.showSearchInput()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        addDisposable {
            viewModel.searchResultSubject.observeOn(AndroidSchedulers.mainThread()).subscribe { result ->
                val shown = this.binding ?: return@subscribe
                shown.emptyText.visibility = View.GONE
                when (result.state) {
                    LoadState.Loading -> shown.statusLayout.setState(StatusLayout.State.LOADING, false)
                    LoadState.Success -> {
                        val books = result.data?.data.orEmpty()
                        adapter.setList(books)
                        shown.titleView.text = getString(R.string.search_result_title, viewModel.currentKeyword)
                        if (books.isEmpty()) {
                            shown.statusLayout.setState(StatusLayout.State.EMPTY, false)
                            shown.emptyText.text = getString(R.string.search_no_result, viewModel.currentKeyword)
                            shown.emptyText.visibility = View.VISIBLE
                        } else {
                            shown.statusLayout.setState(StatusLayout.State.CONTENT, false)
                        }
                    }
                    else -> shown.statusLayout.setState(StatusLayout.State.ERROR, false)
                }
            }
        }
    }
}
