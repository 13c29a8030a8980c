/*
 * Backs a book's comment screen with RxJava: each action method starts one repository request,
 * maps the reply into a DataModel, turns any failure into a failure DataModel and pushes the
 * result onto one of the public subjects that the screen subscribes to. Every subscription goes
 * into the shared disposables, and onCleared disposes them, so no reply reaches a subject after
 * the view model is gone. Likes work differently: voteComment only queues the request on an
 * internal subject, and the single subscription made in init passes each queued pair on. The
 * result subjects are PublishSubjects, so a screen that subscribes after a reply was sent misses
 * it; only bookSubject replays its latest book.
 */
package com.fentalix.app.ui.comment

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.comment.Comment
import app.model2.Book
import app.model2.ComplaintChapter
import app.model2.Message
import app.model2.Pagination
import app.state.DataModel
import com.elritix.data.comment.CommentDataRepository
import com.norvivan.nsreader.injection.RepositoryInjector
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

/**
 * The comment list of one book: its pages of comments, liking, deleting one's own comment,
 * reporting a comment and blocking its author. Each result goes out on the subject that the
 * screen observes.
 */
class CommentViewModel(val commentRepository: CommentDataRepository) : ViewModel() {
    /**
     * Holds every request and the like-queue subscription, so disposing it in onCleared ends them
     * all at once; anything added after that is disposed as soon as it is added.
     */
    val disposables = CompositeDisposable()

    /**
     * A PublishSubject keeps no value: a page emitted while nobody observes is lost, so the screen
     * has to subscribe before it calls getAllComments.
     */
    val commentsSubject: PublishSubject<DataModel<Pagination<Comment>>> = PublishSubject.create()
    val voteSubject: PublishSubject<DataModel<Pair<Int, Comment>>> = PublishSubject.create()
    val deleteCommentSubject: PublishSubject<DataModel<Triple<Int, Int, Message>>> = PublishSubject.create()
    val blockUserSubject: PublishSubject<DataModel<Triple<Int, Int, Message>>> = PublishSubject.create()
    val reportSubject: PublishSubject<DataModel<ComplaintChapter>> = PublishSubject.create()
    /**
     * A BehaviorSubject replays the last book to each new observer, so a screen that subscribes
     * after observeBook has answered still gets it.
     */
    val bookSubject: BehaviorSubject<Book> = BehaviorSubject.create()

    /** The next-page cursor of the last page; 0 before the first page. */
    var totalCount = 0

    /** Likes asked for, as (position, comment); each is sent by VoteCommentSubscriber. */
    private val voteRequests = PublishSubject.create<Pair<Int, Comment>>()

    init {
        // Subscribed once, here, so every like goes through this one subscription for the life of
        // the view model; voteRequests never errors, so it stays open until onCleared disposes it.
        disposables.add(voteRequests.subscribe(CommentCallbackConsumer(VoteCommentSubscriber(this).untyped(), 1)))
    }

    /**
     * A page of [bookId]'s comments: the first page without [maxId], else the page of comments
     * older than [maxId]; a failure comes as an error state.
     */
    fun getAllComments(bookId: Int, maxId: Int?) {
        // onErrorReturn turns a failure into a failure state before subscribe, which has no error
        // handler of its own; without it, a failed request would go to RxJava's global error
        // handler instead of to the screen.
        disposables.add(commentRepository.getComments(bookId, null, null, maxId)
            .map(CommentFunctionAdapter(GetAllCommentsMapper(this).untyped(), 0))
            .onErrorReturn { DataModel.failure<Pagination<Comment>>(it) }
            .subscribe(CommentCallbackConsumer(GetAllCommentsConsumer(this).untyped(), 2)))
    }

    /** The book [bookId] as book.show answers it, on [bookSubject]; a book that can't be had sends nothing. */
    fun observeBook(bookId: Int) {
        // subscribeOn runs the request on the io scheduler; the empty error lambda drops a
        // failure, so bookSubject keeps its last book and never sees an error.
        disposables.add(RepositoryInjector.getBookRepository().getBookDetail(bookId)
            .subscribeOn(Schedulers.io())
            .subscribe(CommentCallbackConsumer(ObserveBookConsumer(this).untyped(), 5), { }))
    }

    /** Likes [comment] at [position], or takes its like back; the row shows pending until the reply. */
    fun voteComment(position: Int, comment: Comment) {
        // Set before the request is queued, so the row can show it as pending at once, before any
        // reply.
        comment.selected = true
        // PublishSubject.onNext calls the init subscription straight away, on this same thread.
        voteRequests.onNext(position to comment)
    }

    /** Deletes the user's own comment [commentId], shown at [position]. */
    fun deleteComment(position: Int, commentId: Int) {
        // The position and id go to the mapper with the reply, so the result can say which row it
        // concerns; a failure becomes a failure state, as in the other requests.
        disposables.add(commentRepository.deleteComment(commentId)
            .map(CommentFunctionAdapter(DeleteCommentMapper(position, commentId).untyped(), 1))
            .onErrorReturn { DataModel.failure<Triple<Int, Int, Message>>(it) }
            .subscribe(CommentCallbackConsumer(DeleteCommentConsumer(this).untyped(), 3)))
    }

    /** Blocks [userId], the author of the comment [commentId] shown at [position]. */
    fun blockUser(position: Int, commentId: Int, userId: String) {
        // Here the result is pushed onto blockUserSubject by a lambda; the cast checks only that
        // the value is a DataModel, because its Triple type argument is erased and not checked.
        disposables.add(commentRepository.blockUser(userId)
            .map(CommentFunctionAdapter(BlockUserMapper(position, commentId).untyped(), 2))
            .onErrorReturn { DataModel.failure<Triple<Int, Int, Message>>(it) }
            .subscribe(CommentCallbackConsumer({ blockUserSubject.onNext(it as DataModel<Triple<Int, Int, Message>>) }, 0)))
    }

    /** Reports the comment [commentId] for the reason [complaintType]. */
    fun reportComment(commentId: Int, complaintType: Int) {
        // No position is carried, so the screen gets the reply but not which row was reported.
        disposables.add(commentRepository.reportComment(commentId, complaintType)
            .map(CommentFunctionAdapter(ReportCommentMapper.untyped(), 3))
            .onErrorReturn { DataModel.failure<ComplaintChapter>(it) }
            .subscribe(CommentCallbackConsumer(ReportCommentConsumer(this).untyped(), 4)))
    }

    override fun onCleared() {
        // dispose rather than clear, because the view model is finished: requests still under way
        // are cut off and their replies are dropped.
        disposables.dispose()
    }

    /**
     * ViewModelProvider can't pass constructor arguments itself, so this builds the view model
     * with the comment repository from RepositoryInjector.
     */
    class Factory : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // isAssignableFrom lets through a request for CommentViewModel or for any supertype of
            // it, such as ViewModel itself; any other class is refused.
            if (!modelClass.isAssignableFrom(CommentViewModel::class.java)) {
                throw IllegalArgumentException("Unknown ViewModel class")
            }
            // The check above makes T a supertype of CommentViewModel, so this cast holds.
            return CommentViewModel(RepositoryInjector.getCommentRepository()) as T
        }
    }
}

/** This function as the untyped callback that CommentFunctionAdapter and CommentCallbackConsumer take. */
@Suppress("UNCHECKED_CAST")
private fun <T, R> ((T) -> R).untyped(): (Any?) -> Any? = this as (Any?) -> Any?
