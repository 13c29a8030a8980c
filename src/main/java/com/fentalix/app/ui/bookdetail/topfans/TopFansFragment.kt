/*
 * Shows a book's fan ranking from TopFansViewModel. It subscribes to ranksSubject and maps each
 * result to the status layout's error, empty or content state, drawing rows only for content. The
 * view model outlives the view, so a result it already holds is replayed on subscribe and no new
 * request is made.
 */
package com.fentalix.app.ui.bookdetail.topfans

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.model2.FanRanksList
import app.state.LoadState
import com.airbnb.epoxy.EpoxyRecyclerView
import com.fentalix.app.R
import group.deny.app.widgets.StatusLayout
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

/**
 * The fans of the book "book_id" who gave it the most: the first three on top, the others in rows;
 * a failed request shows the error state, and a tap on it asks again.
 */
class TopFansFragment : Fragment() {

    companion object {
        fun newInstance(bookId: Int) = TopFansFragment().apply {
            arguments = Bundle().apply { putInt("book_id", bookId) }
        }
    }

    /**
     * Lazy so the arguments are read only once the fragment has them; the factory passes "book_id"
     * to the view model.
     */
    val viewModelLazy = lazy {
        ViewModelProvider(this, TopFansViewModel.Factory(requireArguments().getInt("book_id")))
            .get(TopFansViewModel::class.java)
    }

    private val disposables = CompositeDisposable()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_top_fans, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val toolbar = view.findViewById<Toolbar>(R.id.topFans_toolbar)!!
        toolbar.setTitle(R.string.top_fans_title)
        toolbar.setNavigationOnClickListener { parentFragmentManager.popBackStack() }
        val status = view.findViewById<StatusLayout>(R.id.topFans_statusLayout)!!
        val list = view.findViewById<EpoxyRecyclerView>(R.id.topFans_recyclerView)!!
        // A tap on the error state shows loading and asks again; the reply comes through the same
        // subscription below.
        status.setError(getString(R.string.status_error)) {
            status.setState(StatusLayout.State.LOADING, false)
            viewModelLazy.value.refresh()
        }
        disposables.add(viewModelLazy.value.ranksSubject.observeOn(AndroidSchedulers.mainThread()).subscribe { result ->
            val ranks = result.data
            // Order matters: an error wins even if data is present, and a null or empty list shows
            // the empty state.
            when {
                result.state is LoadState.Error -> status.setState(StatusLayout.State.ERROR, true)
                ranks == null || ranks.list.isEmpty() -> status.setState(StatusLayout.State.EMPTY, true)
                else -> {
                    status.setState(StatusLayout.State.CONTENT, false)
                    showRanks(list, ranks)
                }
            }
        })
        // Only a subject with no value yet triggers a request; otherwise the replay above has
        // already filled the screen.
        if (viewModelLazy.value.ranksSubject.value == null) {
            status.setState(StatusLayout.State.LOADING, false)
            viewModelLazy.value.refresh()
        }
    }

    private fun showRanks(list: EpoxyRecyclerView, ranks: FanRanksList) {
        list.withModels {
            // The first three entries go into one head row, and the rest each get a row keyed by
            // userId; e.g. 10 fans give the head row and seven single rows.
            TopFansTopItemModel_().withId("top").topList(ArrayList(ranks.list.take(3))).addTo(this)
            ranks.list.drop(3).forEach { TopFansItemModel_().withId("fan_${it.userId}").bookReward(it).addTo(this) }
        }
    }

    override fun onDestroyView() {
        disposables.clear()
        super.onDestroyView()
    }
}
