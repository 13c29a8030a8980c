/*
 * Collects a feedback message and sends it. SubmitFeedBackTask reads the class, the text and the
 * photo files from this fragment's fields on an io thread, then calls onSubmitted on the main
 * thread. The photo list is the one source of truth: every add or removal copies it into the photo
 * adapter and redraws the count line.
 */
package com.fentalix.app.ui.feedback.submit

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.SearchPageBinding2
import app.bookdetail.LoadingDialog
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elritix.common.exception.ResolvedErrorException
import com.elritix.data.UserDataRepository
import com.fentalix.app.BaseBindingFragment
import com.fentalix.app.R
import com.norvivan.nsreader.injection.RepositoryInjector
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import java.io.File

/**
 * Writes feedback: its class (a label), its text and up to [MAX_PHOTOS] photos, sent by
 * [SubmitFeedBackTask]. Opened with "reply" it answers the thread "feed_id" in its class
 * "feed_type", and no class is chosen. Text under 10 characters is refused.
 */
class SubmitFeedBackFragment : BaseBindingFragment<SearchPageBinding2>() {

    /**
     * Shared with SubmitFeedBackTask, which calls addFeedback on it.
     */
    val repository: UserDataRepository = RepositoryInjector.getUserRepository()

    lateinit var labelAdapter: SubmitFeedBackLableAdapter

    /**
     * submit shows it and onSubmitted dismisses it, so it stays up for the whole send.
     */
    lateinit var mLoadingDialog: LoadingDialog

    /** The chosen class, one-based: the first label is 1. */
    var nextPage = 1

    /** The photos to send, copied from what the picker handed back. */
    val photos = ArrayList<File>()

    private val photoAdapter = object : BaseQuickAdapter<File, BaseViewHolder>(R.layout.item_feedback_photo) {
        override fun convert(holder: BaseViewHolder, item: File) {
            Glide.with(holder.itemView).load(item).into(holder.getView<ImageView>(R.id.feedbackPhoto_image))
        }
    }

    /**
     * True when the screen is opened to answer a thread; the class then comes from the arguments.
     */
    private val reply get() = arguments?.getBoolean("reply", false) ?: false

    /** The thread answered, 0 for new feedback. */
    val feedId get() = arguments?.getInt("feed_id", 0) ?: 0

    val content: String get() = binding?.searchInput?.text?.toString().orEmpty()

    override fun getPageName(): String = "feedback_submit"

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): SearchPageBinding2 =
        SearchPageBinding2.bind(inflater.inflate(R.layout.fragment_submit_feedback, container, false))

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = requireNotNull(binding)
        mLoadingDialog = LoadingDialog(requireContext())
        binding.toolbar.setNavigationOnClickListener { activity?.onBackPressed() }
        labelAdapter = SubmitFeedBackLableAdapter(resources.getStringArray(R.array.feedback_labels).toList())
        binding.resultList.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.resultList.adapter = labelAdapter
        // The tapped label becomes the selected one, and every row rebinds so that the old
        // highlight clears. The class is position + 1, so the third label (position 2) gives 3.
        labelAdapter.setOnItemClickListener { _, _, position ->
            labelAdapter.selectedIndex = position
            labelAdapter.notifyDataSetChanged()
            nextPage = position + 1
        }
        if (reply) {
            // The thread's class replaces the chosen one; it falls back to 1 when the argument is
            // missing.
            nextPage = arguments?.getInt("feed_type", 1) ?: 1
            binding.titleText.visibility = View.GONE
            binding.resultList.visibility = View.GONE
        }
        binding.chapterList.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.chapterList.adapter = photoAdapter
        // A tap on a photo takes it out again.
        photoAdapter.setOnItemClickListener { _, _, position ->
            photos.removeAt(position)
            // The adapter gets a copy, so it never holds the list that is edited here.
            photoAdapter.setList(photos.toList())
            showPhotoCount()
        }
        showPhotoCount()
        binding.emptyText.setOnClickListener {
            // At 3 photos a tap does nothing; below that, the picker opens for any image type.
            if (photos.size < MAX_PHOTOS) {
                startActivityForResult(Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), REQUEST_PHOTO)
            }
        }
        binding.footerText.setOnClickListener { submit() }
    }

    /** Empty or short text is refused with its message; else the task sends it on the io scheduler. */
    private fun submit() {
        val n = content.length
        if (n < 10) {
            // With 0 characters the empty message shows, with 7 the too-short one, and 10
            // characters pass.
            val message = if (n == 0) R.string.feedback_content_empty else R.string.feedback_content_short
            Toast.makeText(requireContext(), getString(message), Toast.LENGTH_SHORT).show()
        } else {
            mLoadingDialog.show()
            // The task runs on an io thread, catches send failures itself and passes them to
            // onSubmitted.
            disposables.add(Completable.fromAction(SubmitFeedBackTask(this, 0)).subscribeOn(Schedulers.io()).subscribe())
        }
    }

    /** The task's outcome: sent feedback closes the screen with RESULT_OK; a failure says why. */
    fun onSubmitted(error: Throwable?) {
        // Checked first so that the dialog goes away even when the activity is already gone.
        if (mLoadingDialog.isShowing) mLoadingDialog.dismiss()
        val activity = activity ?: return
        if (error == null) {
            Toast.makeText(activity, getString(R.string.feedback_sent), Toast.LENGTH_SHORT).show()
            activity.setResult(Activity.RESULT_OK)
            activity.finish()
        } else {
            // A ResolvedErrorException's desc is preferred; otherwise the exception's message is
            // used, or an empty string.
            val desc = (error as? ResolvedErrorException)?.desc ?: error.message.orEmpty()
            Toast.makeText(activity, getString(R.string.feedback_failed, desc), Toast.LENGTH_SHORT).show()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val uri = data?.data
        // A cancelled pick, or one with no data URI, changes nothing.
        if (requestCode == REQUEST_PHOTO && resultCode == Activity.RESULT_OK && uri != null) {
            // A failed copy adds no photo, but the list and the count are still redrawn.
            copyPhoto(uri)?.let { photos.add(it) }
            photoAdapter.setList(photos.toList())
            showPhotoCount()
        }
    }

    /** The picked image, copied to the cache so that it can be sent as a file. */
    private fun copyPhoto(uri: Uri): File? = runCatching {
        // The timestamp plus the current photo count keeps the names apart, so two picks in the
        // same millisecond end in -0 and -1.
        val file = File(requireContext().cacheDir, "feedback-${System.currentTimeMillis()}-${photos.size}.jpg")
        // A null stream from the resolver throws here, and runCatching turns that, like any read
        // or write error, into null.
        requireContext().contentResolver.openInputStream(uri)!!.use { input ->
            file.outputStream().use { input.copyTo(it) }
        }
        file
    }.getOrNull()

    private fun showPhotoCount() {
        binding?.statusText?.text = getString(R.string.feedback_photo_count, photos.size, MAX_PHOTOS)
    }

    companion object {
        const val MAX_PHOTOS = 3
        private const val REQUEST_PHOTO = 7
    }
}
