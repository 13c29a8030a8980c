/*
 * Loads what the book detail page shows and runs its actions. Each is an RxJava call subscribed on
 * the io scheduler, and its result is pushed into a subject the page observes. The behavior
 * subjects replay their last value to late observers, while the publish subjects reach only
 * current ones. requestBookDetail has to run first: its success starts the extras, comments and
 * fans requests, and the comment actions reload comments from the book it stored. Every
 * subscription goes into disposables, which onCleared disposes.
 */
package com.fentalix.app.ui.bookdetail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.comment.Comment
import app.model2.Book
import app.model2.BookDetailScoreInfo
import app.model2.Pagination
import app.model2.RewardTopThree
import app.model2.Score
import app.model2.ScoreInfo
import app.state.DataModel
import bookset.BookSetEndRecommendList
import com.elritix.data.BookDataRepository
import com.elritix.data.BookShelfDataRepository
import com.norvivan.nsreader.injection.RepositoryInjector
import com.elritix.data.comment.CommentDataRepository
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

/**
 * The detail page's data: the book, its score with the user's own, its first comments, and the
 * add-to-library action.
 */
class BookDetailViewModel(
    private val bookRepository: BookDataRepository,
    private val commentRepository: CommentDataRepository,
    private val bookShelfRepository: BookShelfDataRepository
) : ViewModel() {

    /**
     * Collects every subscription started here so onCleared can cancel them all at once;
     * CompositeDisposable disposes at once anything added after it was disposed.
     */
    val disposables = CompositeDisposable()

    /** The book of the page, or the error that fetching it met. */
    val bookSubject: BehaviorSubject<DataModel<Book>> = BehaviorSubject.create()

    /** The first page of the book's comments. */
    val commentsSubject: BehaviorSubject<DataModel<Pagination<Comment>>> = BehaviorSubject.create()

    /** The book's score, the user's own score and the comment count. */
    val scoreSubject: BehaviorSubject<BookDetailScoreInfo> = BehaviorSubject.create()

    /** The book's first three fans, once known. */
    val topFansSubject: BehaviorSubject<RewardTopThree> = BehaviorSubject.create()

    /** Emits true once the book is in the library. */
    val completedSubject: PublishSubject<Boolean> = PublishSubject.create()

    /** An add-to-library that failed. */
    val addFailedSubject: PublishSubject<Throwable> = PublishSubject.create()

    /**
     * Fetches the book and publishes success or failure to bookSubject. Only a success chains the
     * follow-up requests, all keyed by the loaded book's id rather than the argument. A failure
     * publishes the error alone, so the score, comment, fans, recommend and free subjects get
     * nothing.
     */
    fun requestBookDetail(bookId: Int) {
        disposables.add(
            bookRepository.getBookDetail(bookId)
                .subscribeOn(Schedulers.io())
                .subscribe(
                    { book ->
                        bookSubject.onNext(DataModel.success(book))
                        // Extras, comments and fans run side by side and none waits on another, so
                        // their subjects fill in any order.
                        requestBookExtras(book.id)
                        requestComments(book)
                        requestTopFans(book.id)
                    },
                    { bookSubject.onNext(DataModel.failure(it)) }
                )
        )
    }

    /** The first three fans of [bookId]; a book nobody gave anything shows no fans row. */
    fun requestTopFans(bookId: Int) {
        disposables.add(
            bookRepository.getRewardTopThree(bookId)
                .subscribeOn(Schedulers.io())
                .subscribe({ topFansSubject.onNext(it) }, { })
        )
    }

    /** The books recommended with the book, once known. */
    val recommendSubject: BehaviorSubject<BookSetEndRecommendList> = BehaviorSubject.create()

    /** Whether the whole book is free to read (true) or its first chapters (false), once known. */
    val freeInfoSubject: BehaviorSubject<Boolean> = BehaviorSubject.create()

    /**
     * The books recommended with [bookId] and what of it is free; a request that fails leaves its
     * row out.
     */
    fun requestBookExtras(bookId: Int) {
        disposables.addAll(
            bookRepository.getBookRecommend(bookId)
                .subscribeOn(Schedulers.io())
                .subscribe({ recommendSubject.onNext(it) }, { }),
            bookRepository.getBookFreeInfo(bookId)
                .subscribeOn(Schedulers.io())
                .subscribe({ freeInfoSubject.onNext(it) }, { })
        )
    }

    /** The first comments and the score info of [book]; a signed-out user has no score of their own. */
    fun requestComments(book: Book) {
        // Fallback score: not scored, this book's id, zero in the long field and zero sub-scores.
        val noScore = Score(false, book.id, 0L, ScoreInfo(0, 0, 0))
        // Replaces any error of the user-score request with noScore, so the zip below fails only
        // when the comments request does.
        val userScore = bookRepository.getUserScore(book.id).onErrorReturnItem(noScore)
        // Zips the first comments page (all cursor arguments null) with the user score so both
        // land together. An error in getComments fails the whole zip: commentsSubject gets the
        // failure and scoreSubject keeps its previous value.
        disposables.add(
            Single.zip(
                commentRepository.getComments(book.id, null, null, null),
                userScore,
                { comments: Pagination<Comment>, score: Score -> comments to score }
            )
                .subscribeOn(Schedulers.io())
                .subscribe(
                    { (comments, score) ->
                        scoreSubject.onNext(BookDetailScoreInfo(score, book.score, comments.total))
                        // Published after the score info, so when the comments arrive,
                        // scoreSubject already holds the count taken from this same page's total.
                        commentsSubject.onNext(DataModel.success(comments))
                    },
                    { commentsSubject.onNext(DataModel.failure(it)) }
                )
        )
    }

    /**
     * Success emits true on completedSubject and failure emits the error on addFailedSubject; both
     * are publish subjects, so an observer that subscribes later misses them.
     */
    fun addToLibrary(bookId: Int) {
        disposables.add(
            bookShelfRepository.addToDefaultLibrary(bookId)
                .subscribeOn(Schedulers.io())
                .subscribe({ completedSubject.onNext(true) }, { addFailedSubject.onNext(it) })
        )
    }

    /** Messages of the comment actions (delete, block, report) to show the user. */
    val messageSubject: PublishSubject<String> = PublishSubject.create()

    /** Deletes the user's comment [commentId], then lists the comments again. */
    fun deleteComment(commentId: Int) = commentAction(commentRepository.deleteComment(commentId).map { "" })

    /** Blocks the writer [userId], then lists the comments again without theirs. */
    fun blockUser(userId: String) = commentAction(commentRepository.blockUser(userId).map { it.message })

    /** Reports comment [commentId] with complaint [type]. */
    fun reportComment(commentId: Int, type: Int) = commentAction(commentRepository.reportComment(commentId, type).map { it.desc })

    /**
     * Shared runner of delete, block and report, each mapped to a text for messageSubject; delete
     * maps to an empty text, which the isNotEmpty check keeps from being shown. Any success, a
     * report included, then reloads the comments. A failure emits the throwable's message, or an
     * empty text when it has none, and does not reload.
     */
    private fun commentAction(action: Single<String>) {
        disposables.add(
            action.subscribeOn(Schedulers.io()).subscribe(
                { message ->
                    if (message.isNotEmpty()) messageSubject.onNext(message)
                    // Reloads only when the latest bookSubject value carries a book; if the book
                    // never loaded, nothing is requested again.
                    bookSubject.value?.data?.let { requestComments(it) }
                },
                { messageSubject.onNext(it.message.orEmpty()) }
            )
        )
    }

    /**
     * Cancels every request still in flight when the view model is destroyed.
     */
    override fun onCleared() {
        disposables.dispose()
    }

    /**
     * Builds the view model from RepositoryInjector's repositories whatever modelClass asks for;
     * the cast is unchecked, so the factory must be asked only for BookDetailViewModel.
     */
    class Factory : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            BookDetailViewModel(
                RepositoryInjector.getBookRepository(),
                RepositoryInjector.getCommentRepository(),
                RepositoryInjector.getBookShelfRepository()
            ) as T
    }
}
