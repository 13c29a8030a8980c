package com.fentalix.app.ui.subscribe.record

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.model2.CostBook
import app.service.ChapterRemoteApi
import app.state.DataModel
import app.state.LoadState
import app.ui.listeners.CursorReader
import com.norvivan.nsreader.injection.RepositoryInjector
import com.fentalix.app.ui.bookdetail.LambdaFunctionAdapter
import com.fentalix.app.ui.ranking.PageViewOwner
import com.elritix.data.AccountDataRepository
import io.reactivex.internal.operators.single.d_2
import io.reactivex.internal.operators.single.j_2
import io.reactivex.internal.operators.single.k_2

class SubscribeRecordViewModel(repository: AccountDataRepository) : ViewModel() {
    val repository: ChapterRemoteApi = repository

    val disposables = io.reactivex.disposables.CompositeDisposable()

    /**
     * Every load state goes through this subject; the fragment subscribes to it rather than to
     * each request.
     */
    val resultSubject = io.reactivex.subjects.PublishSubject.create<DataModel<List<CostBook>>>()

    init {
        // The first page, 0, is requested as soon as the view model is built, before any fragment
        // observes the subject.
        requestCostBook(0)
    }

    override fun b() {}

    fun requestCostBook(page: Int) {
        // Loading is emitted before the request starts, so observers see it even if the result
        // comes back at once.
        resultSubject.onNext(DataModel(LoadState.Loading, null))
        val disposable = d_2(
            k_2(
                j_2(
                    repository.getChapterContent(page),
                    LambdaFunctionAdapter(
                        { t: List<CostBook> -> DataModel(LoadState.Success, t) }, 11)
                ),
                CursorReader(13),
                null
            ),
            PageViewOwner({ dataModel: DataModel<List<CostBook>> ->
                resultSubject.onNext(dataModel)
            }, 15)
        ).i()
        // Each request's subscription is kept here; repeated calls add more rather than replacing
        // earlier ones.
        disposables.b(disposable)
    }

    class SubscribeRecordViewModelFactory : ViewModelProvider.b_2 {
        /**
         * Only SubscribeRecordViewModel can be built; any other class throws
         * IllegalArgumentException.
         */
        override fun <T : ViewModel> a(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return if (modelClass.isAssignableFrom(SubscribeRecordViewModel::class.java)) {
                val repository = RepositoryInjector.getBannerRepository()
                SubscribeRecordViewModel(repository) as T
            } else {
                throw IllegalArgumentException("No such ViewModel.")
            }
        }
    }
}
