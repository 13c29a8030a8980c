package com.fentalix.app.ui.reader

import androidx.lifecycle.ViewModel
import com.elritix.common.transform.ExceptionTransform
import io.reactivex.android.schedulers.AndroidSchedulers
import androidx.lifecycle.ViewModelProvider
import com.norvivan.nsreader.injection.RepositoryInjector
import com.elritix.data.IssueReportDataRepository
import app.service.RankApi
import io.reactivex.disposables.CompositeDisposable
import kotlin.Pair

class IssueReportViewModel(repository: IssueReportDataRepository) : ViewModel() {

    /**
     * Sends the reports of chapter problems.
     */
    private val repository = repository

    private val disposables = CompositeDisposable()

    val resultSubject = io.reactivex.subjects.PublishSubject.create<Pair<Int, Int>>()

    /** The backend's word on each report, or the failed request's. */
    val messageSubject = io.reactivex.subjects.PublishSubject.create<String>()

    /**
     * Reports a problem of kind [type] in [chapterId] of [bookId]; [resultSubject] then gets the
     * chapter and the backend's code.
     */
    fun report(bookId: Int, chapterId: Int, type: Int, content: String) {
        disposables.add(repository.addChapterError(bookId, chapterId, type, content)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                resultSubject.onNext(chapterId to it.code)
                messageSubject.onNext(it.message)
            }, { messageSubject.onNext(ExceptionTransform.resolve(it).desc) }))
    }

    override fun onCleared() {
        disposables.dispose()
    }

    /**
     * Ignores modelClass. Each call builds a new IssueReportDataRepository on
     * RepositoryInjector.store.
     */
    class IssueReportViewModelFactory : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return IssueReportViewModel(
                IssueReportDataRepository(
                    RepositoryInjector.store
                )
            ) as T
        }
    }

}
