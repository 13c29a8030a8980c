package com.fentalix.app.ui.subscribe.record

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.t0_2
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.room.v_2
import app.binding.RecyclerScreenBinding
import app.ui.decor.GridSpacingDecoration
import app.model2.CostBook
import app.state.DataModel
import app.state.LoadState
import app.util.DensityUtils
import com.fentalix.app.BaseBindingFragment
import com.fentalix.app.R
import com.fentalix.app.ui.bookdetail.DispatchingClickListener
import com.fentalix.app.ui.genre.more.GenreMoreRefreshListener
import com.fentalix.app.ui.mine.MineCallbackDispatcher
import com.fentalix.app.ui.mine.MineCallbacks
import com.fentalix.app.ui.subscribe.batchsubscribeLog.BatchSubscribeLogListener
import com.fentalix.app.widgets.DefaultStateHelper
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker
import org.json.JSONObject

class SubscribeRecordFragment : BaseBindingFragment<RecyclerScreenBinding>(), ScreenAutoTracker {
    companion object {
        const val FRAGMENT_FLAG = 0
    }

    lateinit var mStateHelper: DefaultStateHelper
    private val mViewModel by lazy {
        ViewModelProvider(this, SubscribeRecordViewModel.SubscribeRecordViewModelFactory()).a(SubscribeRecordViewModel::class.java)
    }
    val mAdapter by lazy { SubscribeRecordAdapter() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.setTitle(getString(R.string.title_unlocked))
        binding.toolbar.setNavigationOnClickListener(BatchSubscribeLogListener(this, 0x02))
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        val gridSpacing =
            GridSpacingDecoration(DensityUtils.dpToPx(8f).toInt(), DensityUtils.dpToPx(16f).toInt())
        binding.recyclerView.g(gridSpacing)
        binding.recyclerView.adapter = mAdapter
        binding.refreshLayout.setScollUpChild(binding.recyclerView)
        mStateHelper = DefaultStateHelper(binding.statusLayout).apply {
            bindLifecycle(viewLifecycleOwner)
            setErrorRetry(
                getString(R.string.something_went_wrong),
                DispatchingClickListener(this@SubscribeRecordFragment, 27)
            )
            setEmptyState(R.drawable.ic_state_empty, getString(R.string.there_is_nothing))
        }

        mAdapter.bindToRecyclerView(binding.recyclerView)
        mAdapter.disableLoadMoreIfNotFullPage()
        binding.recyclerView.i(RecordItemClickListener(this))
        mAdapter.setOnItemChildClickListener(
            com.google.android.material.textfield.k_2(
                this,
                0x07
            )
        )
        mAdapter.setOnLoadMoreListener(
            MineCallbacks(this, 9),
            binding.recyclerView
        )
        binding.refreshLayout.setOnRefreshListener(
            GenreMoreRefreshListener(
                this,
                3
            )
        )
        // The same subject is passed twice, so this stream only re-emits the view model's states;
        // the subscription is added to the fragment's disposables so it ends with them.
        val costBook = t0_2.c(mViewModel.resultSubject, mViewModel.resultSubject)
            .c(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .e(
                MineCallbackDispatcher(
                    { dataModel: DataModel<List<CostBook>> ->
                        when (val state = dataModel.state) {
                            LoadState.Loading -> {
                                // The loading view only covers the screen on a pull-to-refresh, so
                                // a load-more request keeps the existing list visible.
                                if (binding.refreshLayout.isRefreshing) {
                                    mStateHelper.showLoading()
                                }
                            }
                            LoadState.Success -> {
                                val data: List<CostBook>? = dataModel.data
                                // A null payload means there are no more pages, so paging stops
                                // without touching the list or the state view.
                                if (data == null) {
                                    mAdapter.loadMoreEnd()
                                } else {
                                    mAdapter.loadMoreComplete()
                                    // An empty page shows the empty state only when nothing has
                                    // loaded yet; after earlier pages it marks the end of paging
                                    // instead.
                                    if (data.isEmpty()) {
                                        if (mAdapter.data.size == 0) {
                                            mStateHelper.showEmpty()
                                        } else {
                                            mStateHelper.showContent()
                                            mAdapter.loadMoreEnd()
                                        }
                                    } else {
                                        mStateHelper.showContent()
                                        // A refresh replaces the list with the new page; otherwise
                                        // the page is a load-more result and is appended.
                                        if (binding.refreshLayout.isRefreshing) {
                                            mAdapter.setNewData(data)
                                        } else {
                                            mAdapter.addData(data)
                                        }
                                    }
                                }
                                // Refreshing is cleared only after the branch above, because that
                                // branch reads it to choose between replace and append.
                                binding.refreshLayout.setRefreshing(false)
                            }
                            is LoadState.Error -> {
                                // The message and code are turned into display text together
                                // before the error state is shown.
                                mStateHelper.setErrorText(
                                    v_2.F(
                                        requireContext(),
                                        state.message,
                                        state.code
                                    )
                                )
                                mStateHelper.showError()
                            }
                            else -> {}
                        }
                    },
                    27
                ),
            )
        disposables.b(costBook)
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): RecyclerScreenBinding {
        return RecyclerScreenBinding.inflate(inflater, container, false)
    }

    /**
     * "unlocked" is used as the screen URL, the tracked title and the click source, so changing
     * one alone splits the analytics.
     */
    override fun getScreenUrl(): String {
        return "unlocked"
    }

    override fun getTrackProperties(): JSONObject {
        return android.support.v4.media.a_2.g("\$title", "unlocked")
    }
}
