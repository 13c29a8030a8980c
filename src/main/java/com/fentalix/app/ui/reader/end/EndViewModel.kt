/*
 * Loads the data for one book's reader end page and exposes it through Rx subjects that the screen
 * observes. load runs at construction and fetches the cover, last-page info and dedicated data
 * into BehaviorSubjects. It also pages through end-page recommendations by feeding
 * pageIndexSubject back into itself, then publishes the collected list on endPageSubject. The
 * follow, share and prize-claim actions pass their results to handler classes, which write into
 * the matching PublishSubjects. Every subscription is kept in disposables, which refresh clears
 * and onCleared disposes.
 */
package com.fentalix.app.ui.reader.end

import app.state.DataModel
import app.state.LoadState
import com.elritix.common.transform.ExceptionTransform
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

    private val bookRepository: BookDataRepository = bookRepository
    private val readerRepository: RecommendDataRepository = readerRepository

    val disposables = CompositeDisposable()

    /**
     * BehaviorSubjects keep their latest value, so a screen that subscribes after loading still
     * gets the cover, last-page info and dedicated data.
     */
    val stateSubject = io.reactivex.subjects.BehaviorSubject.create<Book>()

    val endPageSubject = io.reactivex.subjects.BehaviorSubject.create<DataModel<List<EndPageBook>>>()
    /**
     * These two PublishSubjects drive paging and replay nothing, so both must have subscribers
     * before the first page index is sent.
     */
    val bookItemSubject = PublishSubject.create<EndPageBook>()
    val pageIndexSubject = PublishSubject.create<Int>()

    val voteSubject = PublishSubject.create<DataModel<Boolean>>()
    val couponPrizeSubject = PublishSubject.create<DataModel<Boolean>>()
    val shareSubject = PublishSubject.create<DataModel<ShareInfo>>()
    val dedicatedCouponSubject = io.reactivex.subjects.BehaviorSubject.create<DedicatedData>()
    val lastPageSubject = io.reactivex.subjects.BehaviorSubject.create<LastPageBookInfo>()

    /**
     * Unlike the other repositories, this one comes from the injector rather than the constructor,
     * and it serves the follow, share and prize calls.
     */
    private val profileRepository: ProfileDataRepository = RepositoryInjector.getProfileRepository()

    init {
        // Loading starts as soon as the ViewModel is built; the subjects that it fills keep their
        // latest value for the observers that come after it.
        load()
    }

    fun load() {
        disposables.add(
            bookRepository.getBookCover(bookId, false)
                .subscribe({ stateSubject.onNext(it) }, { it.printStackTrace() })
        )

        disposables.add(
            bookRepository.bookSingle(bookId)
                .doOnSuccess { lastPageSubject.onNext(it) }
                .subscribe({ }, { it.printStackTrace() })
        )

        disposables.add(
            bookRepository.bookRelatedSingle(bookId)
                .doOnSuccess { dedicatedCouponSubject.onNext(it) }
                .subscribe({ }, { it.printStackTrace() })
        )

        disposables.add(
            pageIndexSubject
                .flatMapSingle { offset ->
                    readerRepository.getEndPageBook(bookId, offset, 5, 1)
                        .doOnError {
                            // A failed page publishes an Error state. The error then ends this
                            // subscription, so bookItemSubject never completes and no Success
                            // state follows.
                            endPageSubject.onNext(
                                DataModel(LoadState.Error(ExceptionTransform.resolve(it).code, ExceptionTransform.resolve(it).desc), null)
                            )
                        }
                        .doOnSuccess {
                            bookItemSubject.onNext(it)
                            // Loads at most five pages, ending early on the last available one
                            if (offset < Math.min(it.pageCount - 1, 4)) {
                                // With pageCount 3, offsets 0 and 1 ask for the next page and
                                // offset 2 completes, so three pages load; with pageCount 10,
                                // loading stops after offset 4.
                                pageIndexSubject.onNext(offset + 1)
                            } else {
                                bookItemSubject.onComplete()
                            }
                        }
                }
                .subscribe({ }, { it.printStackTrace() })
        )

        val list = ArrayList<EndPageBook>()
        disposables.add(
            bookItemSubject
                .doOnNext { list.add(it) }
                .doOnComplete {
                    val state = if (list.isEmpty())
                        DataModel<List<EndPageBook>>(LoadState.Empty, null)
                    else
                        DataModel<List<EndPageBook>>(LoadState.Success, list)
                    endPageSubject.onNext(state)
                }
                .subscribe()
        )

        // This index is sent last, after both subscriptions exist, because pageIndexSubject is a
        // PublishSubject and an index sent earlier would be lost.
        pageIndexSubject.onNext(0)
    }

    /** Loads the page again, after a failed load. */
    fun refresh() {
        // clear disposes every running subscription but leaves the container usable, so load can
        // add new ones.
        disposables.clear()
        load()
    }

    /** Follows ([follow] 1) or stops following (0) the author of [info]; the answer goes to [voteSubject]. */
    fun voteLike(info: LastPageBookInfo, follow: Int) {
        disposables.add(
            profileRepository.followAuthor(info.userId, follow)
                .subscribe(VoteLikeSuccess(this), VoteLikeError(this))
        )
    }

    /** Asks what a share of this book says; the answer goes to [shareSubject]. */
    fun getShareInfo() {
        disposables.add(profileRepository.getShareInfo(1, bookId).subscribe(ShareInfoSuccess(this), ShareInfoError(this)))
    }

    /** Claims the premium prize of [data]; the answer goes to [couponPrizeSubject]. */
    fun getCouponPrize(data: DedicatedData) {
        disposables.add(
            profileRepository.getLastPagePremiumPrize(data.event.eventId, data.event.prizeId)
                .subscribe(DedicatedCouponPrizeSuccess(this), DedicatedCouponPrizeError(this))
        )
    }

    override fun onCleared() {
        // Unlike clear, dispose leaves the container disposed, so anything added to it afterwards
        // is disposed at once.
        disposables.dispose()
    }
    /**
     * Builds an EndViewModel whatever class is requested, passing type as bookId and taking both
     * repositories from the injector.
     */
    class Factory(private val type: Int) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return EndViewModel(
                type,
                RepositoryInjector.getBookRepository(),
                RepositoryInjector.getRecommendRepository()
            ) as T
        }
    }

}
