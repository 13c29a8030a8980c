/*
 * Shows the user's feedback in a paged list backed by UserFeedBackViewModel. Every load is a
 * loadMore call with an offset: the first page, a refresh, a retry and each further page. Each
 * result comes back through feedSubject paired with that offset. From the offset, show decides
 * whether the page replaces the list or is appended, and whether an error fills the screen or only
 * fails the load-more footer. Rows open their thread by the feedback id the adapter reports as
 * item id, and new feedback that comes back under request 100 reloads from offset 0.
 */
package com.fentalix.app.ui.feedback.user

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.RecyclerPageBinding
import app.model2.UserFeed
import app.state.LoadState
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fentalix.app.BaseBindingFragment
import com.fentalix.app.R
import com.fentalix.app.ui.feedback.detail.FeedBackDetailActivity
import com.fentalix.app.ui.feedback.submit.SubmitFeedBackActivity
import group.deny.app.widgets.StatusLayout

/**
 * The user's feedback, newest first: a row opens its thread, the toolbar's action writes new
 * feedback, after which the list is loaded again.
 */
class UserFeedBackFragment : BaseBindingFragment<RecyclerPageBinding>() {

    /**
     * Created on first access with the default factory and scoped to this fragment.
     */
    val viewModel: UserFeedBackViewModel by lazy { ViewModelProvider(this).get(UserFeedBackViewModel::class.java) }

    val feedbackAdapter = FeedbackAdapter()

    override fun getPageName(): String = "my_feedback"

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): RecyclerPageBinding =
        RecyclerPageBinding.bind(inflater.inflate(R.layout.fragment_feedback_list, container, false))

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = requireNotNull(binding)
        binding.titleText.setText(R.string.feedback_my_title)
        binding.toolbar.setNavigationOnClickListener { activity?.finish() }
        binding.toolbar.menu.add(R.string.feedback_new).setShowAsActionFlags(android.view.MenuItem.SHOW_AS_ACTION_ALWAYS)
            .setOnMenuItemClickListener {
                startActivityForResult(Intent(requireContext(), SubmitFeedBackActivity::class.java), 100)
                true
            }
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = feedbackAdapter
        feedbackAdapter.setOnItemClickListener { _, _, position ->
            val intent = Intent(requireContext(), FeedBackDetailActivity::class.java)
            // getItemId is overridden below to return the feedback's id.
            intent.putExtra("feed_id", feedbackAdapter.getItemId(position).toInt())
            startActivity(intent)
        }
        // The next page starts where the loaded rows end; after one full page, for example, the
        // offset is 20.
        feedbackAdapter.loadMoreModule.setOnLoadMoreListener { viewModel.loadMore(feedbackAdapter.data.size) }
        binding.refreshLayout.setOnRefreshListener { viewModel.loadMore(0) }
        binding.statusLayout.setEmpty(0, getString(R.string.feedback_empty))
        binding.statusLayout.setError(getString(R.string.status_error)) {
            binding.statusLayout.setState(StatusLayout.State.LOADING, false)
            viewModel.loadMore(0)
        }
        // Subscribed before the first loadMore because the subject does not replay, so an earlier
        // result would be lost. No observeOn is needed, since the view model already emits on the
        // main thread.
        addDisposables(viewModel.feedSubject.subscribe { (offset, page) -> show(offset, page.state, page.data) })
        binding.statusLayout.setState(StatusLayout.State.LOADING, false)
        viewModel.loadMore(0)
    }

    private fun show(offset: Int, state: LoadState, list: List<UserFeed>?) {
        // A result that arrives after the view is gone is dropped.
        val binding = binding ?: return
        binding.refreshLayout.isRefreshing = false
        when {
            // Empty only ever arrives for offset 0.
            state == LoadState.Empty -> binding.statusLayout.setState(StatusLayout.State.EMPTY, false)
            // A failed first page shows the full error view with its retry. A failed later page
            // only marks the footer as failed, so the loaded rows stay.
            state is LoadState.Error -> if (offset == 0) {
                binding.statusLayout.setState(StatusLayout.State.ERROR, false)
            } else {
                feedbackAdapter.loadMoreModule.loadMoreFail()
            }
            list != null -> {
                binding.statusLayout.setState(StatusLayout.State.CONTENT, false)
                // Offset 0 replaces the list, so a refresh drops the old rows; any other offset
                // appends.
                if (offset == 0) feedbackAdapter.setList(list) else feedbackAdapter.addData(list)
                // A short page ends paging, and the true argument hides the end footer.
                if (state == LoadState.End) feedbackAdapter.loadMoreModule.loadMoreEnd(true)
                else feedbackAdapter.loadMoreModule.loadMoreComplete()
            }
        }
    }

    /** Back from writing feedback: the list is loaded again. */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 100 && resultCode == android.app.Activity.RESULT_OK) viewModel.loadMore(0)
    }

    /** A feedback row: its class, text, photos, time and whether a reply came; its id is the feedback's. */
    class FeedbackAdapter : BaseQuickAdapter<UserFeed, BaseViewHolder>(R.layout.item_feedback), LoadMoreModule {
        override fun getItemId(position: Int): Long =
            if (position < data.size) data[position].id.toLong() else super.getItemId(position)

        override fun convert(holder: BaseViewHolder, item: UserFeed) {
            holder.setText(R.id.feedback_contentText, item.feedContent)
            holder.setText(R.id.feedback_typeText, context.resources.getStringArray(R.array.feedback_labels)
                .getOrElse(item.feedType - 1) { "" })
            holder.setText(R.id.feedback_imagesText, context.getString(R.string.feedback_photos, item.feedImages.size))
            holder.setGone(R.id.feedback_imagesText, item.feedImages.isEmpty())
            holder.setText(R.id.feedback_timeText, android.text.format.DateFormat.format("yyyy-MM-dd HH:mm", item.feedTime * 1000))
            // status counts the replies; liked marks one not read yet.
            holder.setText(R.id.feedback_replyText, if (item.status > 0) context.resources.getQuantityString(
                R.plurals.feedback_replies, item.status, item.status) else context.getString(R.string.feedback_no_reply))
        }
    }
}
