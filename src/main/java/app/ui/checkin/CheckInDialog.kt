/*
 * Shows a check-in result dialog with a title, a horizontal prize strip, and either a clickable
 * banner image or a three-column grid of recommended books. Callers set title, position and
 * recommend before the view is created, because onViewCreated reads them once to choose visibility
 * and fill the lists. Prize rows come from CheckInPrizeController and book rows from
 * CheckInSuccessAdapter. Taps go to BannerClickListener or RecommendItemClickListener, and the
 * lifecycle overrides forward visibility events to Sensors analytics.
 */
package app.ui.checkin

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.fentalix.app.R
import com.fentalix.app.ui.rewards.dialog.CheckInPrizeController
import com.fentalix.app.ui.rewards.dialog.CheckInSuccessAdapter
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataIgnoreTrackAppViewScreen
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.elritix.domain.model.DialogRecommend
import app.binding.ChapterListBinding
import app.ui.decor.GridSpacingDecoration
import com.bumptech.glide.RequestManager as GlideRequests
import com.bumptech.glide.request.RequestOptions as GlideOptions
import app.util.DensityUtils

@SensorsDataIgnoreTrackAppViewScreen
class CheckInDialog : DialogFragment() {

    lateinit var mBinding: ChapterListBinding

    var title: String? = null
    /**
     * Passed with the prize list to the controller in onViewCreated, and stays 0 unless a caller
     * sets it first.
     */
    var position = initialPosition
    var recommend: DialogRecommend? = null
    lateinit var controller: CheckInPrizeController

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without a parent, so the root gets no container layout params; onStart sizes
        // the window instead.
        mBinding = ChapterListBinding.bind(
            inflater.inflate(R.layout.chapter_list, null, false)
        )
        return mBinding.rootLayout
    }

    override fun onStart() {
        super.onStart()
        // The width is 70% of the screen, so a screen 1080 px wide gives 756 px, and the height
        // wraps content.
        val screenRatio = 0.7f
        val metrics = requireContext().resources.displayMetrics
        dialog?.window?.setLayout((metrics.widthPixels * screenRatio).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    @SensorsDataInstrumented
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.countText.text = title

        val banner = recommend?.banner
        // The cover image shows only when there is a banner, while the grid shows whenever
        // recommends is non-null, even if a banner is also present.
        mBinding.coverImage.visibility = if (banner == null) View.GONE else View.VISIBLE
        mBinding.chapterList.visibility = if (recommend?.recommends == null) View.GONE else View.VISIBLE
        // emptyContainer is visible when either recommends or a banner exists, and is hidden only
        // when both are null, including when recommend itself is null.
        val emptyVisible = when {
            recommend?.recommends != null -> true
            recommend?.banner != null -> true
            else -> false
        }
        mBinding.emptyContainer.visibility = if (emptyVisible) View.VISIBLE else View.GONE

        // Assigned here, before its adapter is read below, so the lateinit property is set on
        // every view creation.
        controller = CheckInPrizeController()

        val recyclerView = mBinding.commentList
        val layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        recyclerView.layoutManager = layoutManager
        val prizeAdapter = controller.adapter
        recyclerView.adapter = prizeAdapter
        recyclerView.addItemDecoration(SpaceItemDecoration())
        // A null recommend passes a null prize list to the controller.
        controller.setData(position, recommend?.prizeList)

        // The banner wins, and the book grid gets a manager and adapter only when there is no
        // banner.
        if (banner != null) {
            (Glide.with(this) as GlideRequests)
                .load(banner.imageUrl)
                .apply(GlideOptions.centerCropTransform())
                .into(mBinding.coverImage)
            mBinding.coverImage.setOnClickListener(BannerClickListener(this, banner))
        } else {
            val recommends = recommend?.recommends
            if (recommends != null) {
                val gridLayoutManager = GridLayoutManager(requireContext(), 3)
                mBinding.chapterList.layoutManager = gridLayoutManager
                val recommendAdapter = CheckInSuccessAdapter(recommends.books)
                mBinding.chapterList.adapter = recommendAdapter
                mBinding.chapterList.addItemDecoration(GridSpacingDecoration(DensityUtils.dpToPx(20)))
                // Taps on grid items open book detail, and the listener takes this dialog as its
                // context source.
                mBinding.chapterList.addOnItemTouchListener(RecommendItemClickListener(this, recommends))
            }
        }

        mBinding.titleText.setOnClickListener { dismiss() }
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
    }

    /**
     * Uses the full-screen dialog style, and onStart then narrows the window width.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        Dialog(requireContext(), R.style.Dialog_FullScreen)

    /**
     * This override and the ones below call super first, then report the change to the Sensors
     * fragment tracker.
     */
    @SensorsDataInstrumented
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden)
    }

    @SensorsDataInstrumented
    override fun onPause() {
        super.onPause()
        FragmentTrackHelper.trackFragmentPause(this)
    }

    @SensorsDataInstrumented
    override fun onResume() {
        super.onResume()
        FragmentTrackHelper.trackFragmentResume(this)
    }

    @SensorsDataInstrumented
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
    }

    companion object {
        private const val initialPosition = 0
    }
}
