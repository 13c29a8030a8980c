/*
 * Keeps the shown notifications in a BehaviorSubject, so a new subscriber gets the latest list at
 * once. The list changes only when new DataModels are emitted from repository replies. Paging and
 * deletion both read the subject's current value, and every request goes into disposables, which
 * onCleared disposes.
 */
package com.fentalix.app.ui.message

import androidx.lifecycle.ViewModel
import app.model2.NewMessage
import app.state.DataModel
import app.state.LoadState
import com.norvivan.nsreader.injection.RepositoryInjector
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject

/** The user's notifications, [PAGE_SIZE] at a time, and their deletion. */
class NotificationViewModel : ViewModel() {

    private val repository = RepositoryInjector.getAccountRepository()
    val disposables = CompositeDisposable()

    /** The notifications shown so far; [LoadState.End] once the last page has come. */
    val messages: BehaviorSubject<DataModel<List<NewMessage>>> = BehaviorSubject.create()

    /** Loads the first page, or with [loadMore] the page after those shown. */
    fun requestNotifications(loadMore: Boolean) {
        // The offset is the count already shown. For example, with 20 shown, a load-more asks from
        // 20, and a reply of 7 gives 27 items and End.
        val shown = if (loadMore) messages.value?.data.orEmpty() else emptyList()
        disposables.add(
            repository.listMessages(0, shown.size, PAGE_SIZE).subscribe(
                { page -> messages.onNext(DataModel(if (page.size < PAGE_SIZE) LoadState.End else LoadState.Success, shown + page)) },
                { messages.onNext(DataModel(DataModel.failure<List<NewMessage>>(it).state, if (loadMore) shown else null)) }
            )
        )
    }

    /** Deletes the notifications [ids] and drops them from those shown. */
    fun delete(ids: Collection<Int>) {
        if (ids.isEmpty()) return
        disposables.add(
            repository.deleteMessages(ids.toList()).subscribe(
                {
                    // With nothing loaded yet, there is nothing to filter.
                    val current = messages.value ?: return@subscribe
                    messages.onNext(DataModel(current.state, current.data.orEmpty().filter { it.id !in ids }))
                },
                // The notifications stay as they were, with the failure.
                { messages.onNext(DataModel(DataModel.failure<List<NewMessage>>(it).state, messages.value?.data)) }
            )
        )
    }

    override fun onCleared() {
        disposables.dispose()
    }

    companion object {
        const val PAGE_SIZE = 20
    }
}
