/*
 * ViewModel holding the user-action dialog repository and a PublishSubject of BaseActivity.Event.
 * Its Factory builds it with the repository from RepositoryInjector and rejects unrelated classes
 * with ClassCastException. onCleared disposes the private subscriptions.
 */
package com.fentalix.app

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.norvivan.nsreader.injection.RepositoryInjector
import com.elritix.data.useraction.UserActionDialogDataRepository
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject

class BaseFragmentViewModel(
    val repository: UserActionDialogDataRepository
) : ViewModel() {
    class Factory : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Passes for BaseFragmentViewModel or any of its supertypes, such as ViewModel itself.
            if (!modelClass.isAssignableFrom(BaseFragmentViewModel::class.java)) {
                throw ClassCastException("not BaseFragmentViewModel class")
            }
            return BaseFragmentViewModel(
                RepositoryInjector.getUserActionRepository()
            ) as T
        }
    }

    /**
     * A PublishSubject only reaches current subscribers, so events emitted before a subscription
     * are lost.
     */
    val events = PublishSubject.create<BaseActivity.Event>()

    override fun onCleared() {
        disposables.clear()
    }

    private val disposables = CompositeDisposable()
}
