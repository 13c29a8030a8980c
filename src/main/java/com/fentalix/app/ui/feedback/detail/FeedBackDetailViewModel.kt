/*
 * Loads the list of pairs for one feed id from the user repository and wraps it in a DataModel
 * with a load state. The result is pushed into a BehaviorSubject that views observe. Loading
 * starts in init, every subscription goes into one CompositeDisposable that onCleared disposes,
 * and the nested Factory builds the model with the repository from RepositoryInjector.
 */
package com.fentalix.app.ui.feedback.detail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.state.DataModel
import app.state.LoadState
import com.norvivan.nsreader.injection.RepositoryInjector
import com.elritix.data.UserDataRepository
import app.model2.ObjectPair

class FeedBackDetailViewModel(
        private val userRepository: UserDataRepository,
        private val feedId: Int
) : ViewModel() {
    private val disposables = io.reactivex.disposables.CompositeDisposable()

    val feedListSubject: io.reactivex.subjects.BehaviorSubject<DataModel<List<ObjectPair>>> = io.reactivex.subjects.BehaviorSubject.create()

    /**
     * Loading starts as soon as the model is created; the subject keeps the latest result for a
     * view that subscribes after it came.
     */
    init {
        requestFeedList()
    }

    override fun onCleared() {
        disposables.dispose()
    }

    fun requestFeedList() {
        // Each call adds a new subscription without cancelling earlier ones, and no scheduler is
        // set here, so results arrive on whatever thread the repository emits on.
        disposables.add(
                userRepository.getDownloadList(feedId)
                        .map {
                            when {
                                // An empty list becomes Empty with no data and a non-empty one
                                // becomes Success carrying it; errors are turned into Error, so
                                // the subject only ever receives values, never an error signal.
                                it.isEmpty() -> {
                                    DataModel<List<ObjectPair>>(LoadState.Empty)
                                }
                                else -> {
                                    DataModel(LoadState.Success, it)
                                }
                            }
                        }.onErrorReturn { DataModel(LoadState.Error) }
                        .doOnSuccess(feedListSubject::onNext)
                        .subscribe()
        )
    }

    @Suppress("UNCHECKED_CAST")
    class Factory(private val feedId: Int) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            if (modelClass.isAssignableFrom(FeedBackDetailViewModel::class.java)) {
                return FeedBackDetailViewModel(RepositoryInjector.getUserRepository(),feedId) as T
            }
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}
