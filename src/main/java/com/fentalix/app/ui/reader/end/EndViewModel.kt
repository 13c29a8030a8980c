package com.fentalix.app.ui.reader.end

import app.state.DataModel
import app.state.LoadState
import androidx.activity.f_2
import androidx.activity.t_2
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.norvivan.nsreader.injection.RepositoryInjector
import com.elritix.data.BookDataRepository
import com.elritix.data.ProfileDataRepository
import com.elritix.data.RecommendDataRepository
import app.model2.Book
import app.model2.DedicatedData
import app.model2.EndPageBook
import app.model2.LastPageBookInfo
import app.model2.ShareInfo
import app.service.BookApi
import app.service.CategoryApi
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject

/**
 * ViewModel for the reader's end page.
 */
class EndViewModel(
    val bookId: Int,
    bookRepository: BookDataRepository,
    readerRepository: RecommendDataRepository
) : ViewModel() {

    private val bookRepository: BookApi = bookRepository
    private val readerRepository: CategoryApi = readerRepository

    val disposables = CompositeDisposable()

    val stateSubject = io.reactivex.subjects.PublishSubject.create<Book>()

    val endPageSubject = io.reactivex.subjects.PublishSubject.create<DataModel<List<EndPageBook>>>()
    val bookItemSubject = PublishSubject.create<EndPageBook>()
    val pageIndexSubject = PublishSubject.create<Int>()

    val voteSubject = PublishSubject.create<DataModel<Boolean>>()
    val couponPrizeSubject = PublishSubject.create<DataModel<Boolean>>()
    val shareSubject = PublishSubject.create<DataModel<ShareInfo>>()
    val dedicatedCouponSubject = PublishSubject.create<DedicatedData>()
    val lastPageSubject = PublishSubject.create<LastPageBookInfo>()

    private val profileRepository: ProfileDataRepository = RepositoryInjector.getProfileRepository()

    init {
        // Loading starts as soon as the ViewModel is built, so observers of the non-replaying
        // subjects may miss early emissions.
        load()
    }

    fun load() {
        disposables.add(
            bookRepository.getBookCover(bookId, false)
                .subscribe({ stateSubject.onNext(it) }, { it.printStackTrace() })
        )

        // No error handler is given here, so a failure goes to the global RxJava error handler
        // instead of any subject.
        disposables.add(
            bookRepository.bookSingle(bookId)
                .doOnSuccess { lastPageSubject.onNext(it) }
                .subscribe()
        )

        disposables.add(
            bookRepository.bookRelatedSingle(bookId)
                .doOnSuccess { dedicatedCouponSubject.onNext(it) }
                .subscribe()
        )

        disposables.add(
            pageIndexSubject
                .flatMapSingle { offset ->
                    readerRepository.getEndPageBook(bookId, offset, 5, 1)
                        .doOnError {
                            // A failed page reports an error to the end page, but the error still
                            // ends this flatMapSingle chain, so no later page is requested.
                            endPageSubject.onNext(
                                DataModel(LoadState.Error(t_2.b(it, "it", it), f_2.f(it, "desc")), null)
                            )
                        }
                        .doOnSuccess {
                            bookItemSubject.onNext(it)
                            // Loads at most five pages, ending early on the last available one
                            if (offset < Math.min(it.pageCount - 1, 4)) {
                                pageIndexSubject.onNext(offset + 1)
                            } else {
                                // Completing bookItemSubject is what makes the collector publish
                                // the gathered list; a second completion is ignored by the
                                // subject.
                                bookItemSubject.onComplete()
                            }
                        }
                }
                .subscribe()
        )

        // Shared accumulator for every page of this load; it is filled on the subject's emission
        // thread and read once on completion.
        val list = ArrayList<EndPageBook>()
        disposables.add(
            bookItemSubject
                .doOnNext { list.add(it) }
                .doOnComplete {
                    // No page returned any book, so the end page is told it is empty rather than
                    // given an empty success.
                    val state = if (list.isEmpty())
                        DataModel<List<EndPageBook>>(LoadState.Empty, null)
                    else
                        DataModel<List<EndPageBook>>(LoadState.Success, list)
                    endPageSubject.onNext(state)
                }
                .subscribe()
        )

        // Must come after both subscriptions above: PublishSubject does not replay, so an earlier
        // first offset would be lost.
        pageIndexSubject.onNext(0)
    }
    /**
     * The constructor value is passed on as the book id.
     */
    class Factory(private val type: Int) : ViewModelProvider.Factory {
        /**
         * The cast assumes the provider only asks this factory for EndViewModel.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return EndViewModel(
                type,
                RepositoryInjector.getBookRepository(),
                RepositoryInjector.getNotificationRepository()
            ) as T
        }
    }

}
