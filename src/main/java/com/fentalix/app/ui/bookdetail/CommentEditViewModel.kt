/*
 * Posts a comment through the comment repository and reports each outcome, wrapped in DataModel as
 * success or failure, on postCommentSubject. Each submitComment call runs its request on the io
 * scheduler and keeps the subscription in disposables. onCleared disposes them, so pending
 * requests stop when the view model is cleared. The nested factory builds the view model with the
 * repository from RepositoryInjector.
 */
package com.fentalix.app.ui.bookdetail

import app.state.DataModel
import domain.CommentRepository
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.comment.PostCommentResult
import com.norvivan.nsreader.injection.RepositoryInjector
import com.elritix.data.comment.CommentDataRepository
import io.reactivex.subjects.PublishSubject

class CommentEditViewModel(commentRepository: CommentDataRepository) : ViewModel() {
    val commentRepository: CommentRepository = commentRepository
    val disposables = io.reactivex.disposables.CompositeDisposable()
    /**
     * Nothing is replayed, so an observer that subscribes after a result was emitted misses it.
     */
    val postCommentSubject: PublishSubject<DataModel<PostCommentResult>> = PublishSubject.create()

    override fun onCleared() {
        disposables.dispose()
    }

    fun submitComment(bookId: Int, text: String, sectionId: Int, volumeId: Int, replyId: Int) {
        // The arguments are reordered here: the repository takes sectionId first and bookId
        // fourth.
        val request = commentRepository.sendComments(sectionId, text, volumeId, bookId, replyId)
        val withResult = request.subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .doOnSuccess { result: PostCommentResult -> postCommentSubject.onNext(DataModel.success(result)) }
        val disposable = withResult.subscribe({}, { error: Throwable -> postCommentSubject.onNext(DataModel.failure(error)) })

        disposables.add(disposable)
    }

    class CommentSubmitViewModelFactory : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            if (!modelClass.isAssignableFrom(CommentEditViewModel::class.java)) {
                throw IllegalArgumentException("Unknown ViewModel class")
            }
            return CommentEditViewModel(RepositoryInjector.getCommentRepository()) as T
        }
    }
}
