/*
 * Loads the books of one recommendation block by tjId and publishes each outcome on recommend,
 * which the fragment observes.
 */
package com.fentalix.app.ui.home.more

import androidx.lifecycle.ViewModel
import app.mapper.toStoreRecommend
import app.model2.StoreRecommend
import app.state.DataModel
import com.norvivan.nsreader.injection.RepositoryInjector
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject

/** The books of one recommendation block of the store, all of them (v1/recommend.get_more). */
class HomeMoreViewModel : ViewModel() {

    private val repository = RepositoryInjector.getRecommendRepository()
    private val disposables = CompositeDisposable()

    /** The block's id. */
    var tjId: String = ""

    /** The block with its books, or the failure of its request. */
    val recommend: BehaviorSubject<DataModel<StoreRecommend>> = BehaviorSubject.create()

    /**
     * Each call starts a new request for the current tjId. Success and failure both go out through
     * onNext as a DataModel, so the subject never terminates and later calls can still publish.
     * All requests are disposed together when the view model is cleared.
     */
    fun requestList() {
        disposables.add(
            repository.getBookStoreMore(tjId, null).map { it.toStoreRecommend() }.subscribe(
                { recommend.onNext(DataModel.success(it)) },
                { recommend.onNext(DataModel.failure(it)) }
            )
        )
    }

    override fun onCleared() {
        disposables.dispose()
    }
}
