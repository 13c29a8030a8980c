/*
 * Dialog for writing a book review; its arguments carry the book id, and its view model is scoped
 * to this dialog through its factory. initView sets the title and sends the review on each icon
 * tap, after showing the sending text in the hint line. It then observes postCommentSubject: an
 * Error state puts its text in the hint and keeps the dialog open, and any other state calls
 * onPosted and dismisses.
 */
package com.fentalix.app.ui.bookdetail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.binding.ScoreEditBinding
import app.state.LoadState
import com.fentalix.app.BaseBindingDialogFragment
import com.fentalix.app.R
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * Writes a review of a book: stars in the score view, the text in the input, sent by the icon
 * through [CommentEditViewModel]; the answer shows in the hint line, and a posted review closes the
 * dialog and tells [onPosted].
 */
class CommentEditDialog : BaseBindingDialogFragment<ScoreEditBinding>() {

    companion object {
        fun newInstance(bookId: Int) = CommentEditDialog().apply {
            arguments = Bundle().apply { putInt("book_id", bookId) }
        }
    }

    /**
     * Read lazily because the arguments are attached after construction through newInstance;
     * requireArguments throws if the dialog was made without them.
     */
    val bookId by lazy { requireArguments().getInt("book_id") }

    /** Runs once the review is posted. */
    var onPosted: (() -> Unit)? = null

    private val viewModel by lazy {
        ViewModelProvider(this, CommentEditViewModel.CommentSubmitViewModelFactory()).get(CommentEditViewModel::class.java)
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ScoreEditBinding =
        ScoreEditBinding.bind(inflater.inflate(R.layout.dialog_comment_edit, container, false))

    override fun initView() {
        val binding = binding!!
        binding.titleView.setText(R.string.detail_comment_write)
        binding.iconView.setOnClickListener {
            binding.hintView.setText(R.string.detail_comment_sending)
            // The view model hands these on to CommentRepository.sendComments in the order
            // (book id, content, stars, chapter id, review mode): a book review has chapter 0.
            viewModel.submitComment(0, binding.inputView.text.toString(), bookId, binding.scoreView.score, 0)
        }
        // Moved to the main thread because the result may arrive on another thread and the handler
        // touches views.
        disposables.add(
            viewModel.postCommentSubject.observeOn(AndroidSchedulers.mainThread()).subscribe { result ->
                val state = result.state
                if (state is LoadState.Error) {
                    binding.hintView.text = state.desc
                } else {
                    onPosted?.invoke()
                    dismiss()
                }
            }
        )
    }
}
