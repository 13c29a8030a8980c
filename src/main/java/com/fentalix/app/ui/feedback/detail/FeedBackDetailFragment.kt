/*
 * Shows one feedback thread from the view model's feedListSubject. Each row pairs a message
 * (second) with its reply (first). Every reload goes through requestFeedList and reaches the one
 * subscription set up in onViewCreated, whether it comes from pull to refresh, from the error
 * retry or from an answer returned under request 100. The reply action is added to the toolbar
 * after the first non-empty successful load, because it needs the thread's class.
 */
package com.fentalix.app.ui.feedback.detail

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.RecyclerPageBinding
import app.model2.ObjectPair
import app.state.LoadState
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fentalix.app.BaseBindingFragment
import com.fentalix.app.R
import com.fentalix.app.ui.feedback.preview.PreviewActivity
import com.fentalix.app.ui.feedback.submit.SubmitFeedBackActivity
import com.fentalix.app.widgets.DefaultStateHelper
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * One feedback thread from [FeedBackDetailViewModel]: each of the user's messages with the staff's
 * reply, a tap on its photos showing them in [PreviewActivity]; the toolbar's action answers in the
 * thread, after which it is loaded again.
 */
class FeedBackDetailFragment : BaseBindingFragment<RecyclerPageBinding>() {

    /**
     * Read from the arguments on every access; 0 when none were set.
     */
    private val feedId get() = arguments?.getInt("feed_id", 0) ?: 0

    /**
     * Deferred because the arguments are set only after the fragment has been constructed.
     */
    val viewModelLazy = lazy {
        ViewModelProvider(this, FeedBackDetailViewModel.Factory(feedId)).get(FeedBackDetailViewModel::class.java)
    }

    lateinit var mStateHelper: DefaultStateHelper

    private val adapter = object : BaseQuickAdapter<ObjectPair, BaseViewHolder>(R.layout.item_feedback) {
        override fun convert(holder: BaseViewHolder, item: ObjectPair) {
            val feed = item.second
            // Thread rows show no class label; clearing the text as well leaves nothing over from
            // a recycled view.
            holder.setText(R.id.feedback_typeText, "")
            holder.setGone(R.id.feedback_typeText, true)
            holder.setText(R.id.feedback_contentText, feed.feedContent)
            holder.setText(R.id.feedback_imagesText, context.getString(R.string.feedback_photos, feed.feedImages.size))
            // The photo line appears only when the message has photos, and a tap opens the preview
            // at index 0.
            holder.setGone(R.id.feedback_imagesText, feed.feedImages.isEmpty())
            holder.getView<View>(R.id.feedback_imagesText).setOnClickListener {
                PreviewActivity.Launcher.start(context, feed.feedImages.toTypedArray(), 0)
            }
            // feedTime is multiplied by 1000 because DateFormat.format takes milliseconds, so
            // 1700000000 becomes 1700000000000.
            holder.setText(R.id.feedback_timeText, android.text.format.DateFormat.format("yyyy-MM-dd HH:mm", feed.feedTime * 1000))
            val reply = item.first.content
            // An empty reply string shows the no-reply text instead.
            holder.setText(R.id.feedback_replyText, reply.ifEmpty { context.getString(R.string.feedback_no_reply) })
        }
    }

    override fun getPageName(): String = "feedback_detail"

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): RecyclerPageBinding =
        RecyclerPageBinding.bind(inflater.inflate(R.layout.fragment_feedback_list, container, false))

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = requireNotNull(binding)
        binding.titleText.setText(R.string.feedback_thread_title)
        binding.toolbar.setNavigationOnClickListener { activity?.finish() }
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        mStateHelper = DefaultStateHelper(binding.statusLayout)
        // Retry shows the loading state first; the subscription below replaces it when the next
        // result arrives.
        mStateHelper.setErrorRetry(getString(R.string.status_error)) {
            mStateHelper.showLoading()
            viewModelLazy.value.requestFeedList()
        }
        binding.refreshLayout.setOnRefreshListener { viewModelLazy.value.requestFeedList() }
        mStateHelper.showLoading()
        // Every load result arrives here on the main thread, and the refresh spinner is stopped
        // whatever the outcome.
        addDisposables(viewModelLazy.value.feedListSubject.observeOn(AndroidSchedulers.mainThread()).subscribe {
            binding.refreshLayout.isRefreshing = false
            when (it.state) {
                LoadState.Success -> {
                    mStateHelper.showContent()
                    adapter.setList(it.data)
                    // orEmpty covers a Success that carries null data; showReply then adds
                    // nothing.
                    showReply(it.data.orEmpty())
                }
                LoadState.Empty -> mStateHelper.showEmpty()
                else -> mStateHelper.showError()
            }
        })
    }

    /** The toolbar's reply action, in the class of the thread's first message. */
    private fun showReply(thread: List<ObjectPair>) {
        val toolbar = binding?.toolbar ?: return
        // An item already in the menu means an earlier load added the action, so reloads add no
        // duplicates. An empty thread has no first message to take the class from.
        if (toolbar.menu.size() > 0 || thread.isEmpty()) return
        toolbar.menu.add(R.string.feedback_reply).setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_ALWAYS).setOnMenuItemClickListener {
            val intent = Intent(requireContext(), SubmitFeedBackActivity::class.java)
                .putExtra("reply", true)
                .putExtra("feed_id", feedId)
                .putExtra("feed_type", thread.first().second.feedType)
            // onActivityResult matches request 100 to reload the thread.
            startActivityForResult(intent, 100)
            true
        }
    }

    /** Back from answering: the thread is loaded again. */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled answer leaves the list as it is.
        if (requestCode == 100 && resultCode == android.app.Activity.RESULT_OK) viewModelLazy.value.requestFeedList()
    }
}
