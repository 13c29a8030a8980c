/*
 * Shows the page after a book's last chapter: a fragment holding an Epoxy list driven by
 * `EndController`, fed by the view model's Rx subjects. `observe` subscribes each subject on the
 * main thread and passes results to the controller, the state layout or a toast, and the
 * subscriptions are cleared with the view. Row taps arrive through the controller as a click type
 * plus data, and become view model requests whose replies come back through the same subjects. The
 * follow toggle keeps its requested state in `pendingFollow` until the vote reply arrives.
 */
package com.fentalix.app.ui.reader.end

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.model2.DedicatedData
import app.model2.EndPageBook
import app.model2.LastPageBookInfo
import app.state.LoadState
import com.airbnb.epoxy.EpoxyRecyclerView
import com.airbnb.epoxy.EpoxyVisibilityTracker
import com.fentalix.app.R
import com.fentalix.app.ui.home.ItemSensorData
import com.fentalix.app.ui.home.model_helpers.EpoxyOnItemClickListener
import com.fentalix.app.ui.reader.ReaderActivity
import com.fentalix.app.ui.reader.end.epoxy_model.EndBookGiftShareItem
import com.fentalix.app.widgets.DefaultStateHelper
import group.deny.app.widgets.StatusLayout
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

/**
 * The page after a book's last chapter (book "book_id"): whether the book goes on and its author,
 * the premium its end offers for another book, sharing, and the recommended books with the first
 * chapter of the one chosen, to read on in the reader.
 */
class EndFragment : Fragment() {

    companion object {
        /**
         * The id is stored as "book_id", which the view model factory reads back when the view
         * model is first used.
         */
        fun newInstance(bookId: Int) = EndFragment().apply {
            arguments = Bundle().apply { putInt("book_id", bookId) }
        }
    }

    /**
     * Built on first use. `requireArguments` throws if the fragment was made without
     * `newInstance`'s arguments.
     */
    private val endViewModel by lazy {
        ViewModelProvider(this, EndViewModel.Factory(requireArguments().getInt("book_id")))
            .get(EndViewModel::class.java)
    }

    /**
     * Set in `onViewCreated`. Reading it before then throws.
     */
    lateinit var mStateHelper: DefaultStateHelper

    private val controller = EndController()
    private val disposables = CompositeDisposable()

    /** The follow state asked for by the last tap on the author's button. */
    private var pendingFollow = 0

    fun getViewModel(): EndViewModel = endViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_end, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val toolbar = view.findViewById<Toolbar>(R.id.end_toolbar)!!
        toolbar.setTitle(R.string.end_title)
        toolbar.setNavigationOnClickListener { requireActivity().onBackPressed() }
        mStateHelper = DefaultStateHelper(view.findViewById<StatusLayout>(R.id.end_statusLayout)!!).apply {
            bindLifecycle(viewLifecycleOwner)
            // Retry asks for fresh data and shows the loading state again until the next result
            // arrives.
            setErrorRetry(getString(R.string.something_went_wrong)) {
                endViewModel.refresh()
                mStateHelper.showLoading()
            }
            setEmptyState(R.drawable.ic_state_empty, getString(R.string.end_empty))
            // Starts in the loading state until the end-page result arrives.
            showLoading()
        }
        val list = view.findViewById<EpoxyRecyclerView>(R.id.end_recyclerView)!!
        list.setController(controller)
        EpoxyVisibilityTracker().attach(list)
        val readOn = view.findViewById<View>(R.id.end_readOn)!!
        // The read-on button appears only while the controller reports its bottom rows in view.
        controller.bottomVisibleListener = { isVisible -> readOn.visibility = if (isVisible) View.VISIBLE else View.GONE }
        readOn.setOnClickListener {
            // With no book chosen yet, the tap does nothing. A missing continue chapter falls back
            // to 0.
            val bookId = controller.getEndPageBookId() ?: return@setOnClickListener
            ReaderActivity.start(requireContext(), bookId, controller.getEndPageBookContinueChapterId() ?: 0)
        }
        controller.setOnEpoxyItemClickedListener(object : EpoxyOnItemClickListener {
            override fun onClick(type: Int, data: Any?, id: String?, sensorData: ItemSensorData?) {
                onItemClick(type, data)
            }
        })
        observe()
    }

    private fun onItemClick(type: Int, data: Any?) {
        when (type) {
            // Type 1 is a tap on a carousel book, which becomes the book shown below.
            1 -> showRecommend(data as EndPageBook)
            21 -> (data as LastPageBookInfo).let {
                // Flips the follow state: following (1) asks for 0, anything else asks for 1. The
                // value is kept because the vote reply doesn't carry it.
                pendingFollow = if (it.followStatus == 1) 0 else 1
                endViewModel.voteLike(it, pendingFollow)
            }
            // Type 22 claims the coupon prize. The reply arrives on `couponPrizeSubject`.
            22 -> endViewModel.getCouponPrize(data as DedicatedData)
            EndBookGiftShareItem.SHARE -> endViewModel.getShareInfo()
        }
    }

    /** Shows [book] below the carousel and marks it there. */
    private fun showRecommend(book: EndPageBook) {
        // Compares by identity, so only this very instance is marked, and every other book in the
        // list is unmarked.
        controller.getRecommend()?.forEach { it.selected = it === book }
        controller.setEndPageBook(book)
    }

    private fun toast(text: String) {
        Toast.makeText(requireContext(), text, Toast.LENGTH_SHORT).show()
    }

    private fun observe() {
        // Every subscription delivers on the main thread, because each one touches views or the
        // controller.
        val main = AndroidSchedulers.mainThread()
        disposables.add(endViewModel.stateSubject.observeOn(main).subscribe { controller.setBook(it) })
        disposables.add(endViewModel.lastPageSubject.observeOn(main).subscribe { controller.setLastPageBookInfo(it) })
        disposables.add(endViewModel.dedicatedCouponSubject.observeOn(main).subscribe { controller.setDedicatedData(it) })
        disposables.add(endViewModel.endPageSubject.observeOn(main).subscribe { result ->
            val state = result.state
            val books = result.data
            when {
                state is LoadState.Error -> {
                    // An empty error description falls back to the generic error text.
                    mStateHelper.setErrorText(state.desc.ifEmpty { getString(R.string.something_went_wrong) })
                    mStateHelper.showError()
                }
                // A null or empty list still shows the content, just without recommended books.
                books.isNullOrEmpty() -> mStateHelper.showContent()
                else -> {
                    mStateHelper.showContent()
                    controller.setRecommend(books)
                    // The first recommended book is shown and marked by default.
                    showRecommend(books.first())
                }
            }
        })
        disposables.add(endViewModel.voteSubject.observeOn(main).subscribe { result ->
            val state = result.state
            // On success, the controller gets the state asked for by the last tap.
            if (state is LoadState.Error) toast(state.desc) else controller.updateFollow(pendingFollow)
        })
        disposables.add(endViewModel.couponPrizeSubject.observeOn(main).subscribe { result ->
            val state = result.state
            if (state is LoadState.Error) {
                toast(state.desc)
            } else {
                controller.prizeSuccess()
                toast(getString(R.string.end_coupon_success))
            }
        })
        disposables.add(endViewModel.shareSubject.observeOn(main).subscribe { result ->
            val state = result.state
            val info = result.data
            // Ends here when there is an error or no share info. The toast shows the error's
            // description, or empty text when there is none.
            if (state is LoadState.Error || info == null) {
                toast((state as? LoadState.Error)?.desc.orEmpty())
                return@subscribe
            }
            // Plain-text share whose body is the title, content and link, each on its own line.
            // The chooser is titled with the title.
            val send = Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_SUBJECT, info.title)
                .putExtra(Intent.EXTRA_TEXT, "${info.title}\n${info.content}\n${info.link}")
            startActivity(Intent.createChooser(send, info.title))
        })
    }

    override fun onDestroyView() {
        // `clear` disposes the subscriptions but leaves the composite usable, so a new view can
        // subscribe again after the fragment returns from the back stack.
        disposables.clear()
        super.onDestroyView()
    }
}
