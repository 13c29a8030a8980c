package com.fentalix.app.ui.reader

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.norvivan.nsreader.injection.RepositoryInjector
import com.elritix.data.IssueReportDataRepository
import app.service.RankApi
import io.reactivex.disposables.CompositeDisposable
import kotlin.Pair

class IssueReportViewModel(repository: IssueReportDataRepository) : ViewModel() {

    /**
     * Held as RankApi, so only that interface's members are reachable here.
     */
    private val repository: RankApi = repository

    private val disposables = CompositeDisposable()

    val resultSubject = io.reactivex.subjects.PublishSubject.create<Pair<Int, Int>>()

    override fun onCleared() {
        disposables.e()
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
