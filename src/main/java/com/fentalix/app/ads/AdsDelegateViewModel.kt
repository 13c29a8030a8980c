package com.fentalix.app.ads

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import bd.BaseFlowable
import com.norvivan.nsreader.injection.RepositoryInjector
import com.fentalix.app.ui.bookdetail.RxLambdaAdapter
import com.elritix.data.AdsDataRepository
import app.model2.AdConfig
import app.model2.PageLog
import app.service.AdsRepository
import io.reactivex.internal.fuseable.ScalarCallable
import io.reactivex.internal.functions.Functions
import io.reactivex.internal.operators.flowable.FlowableFlatMap
import io.reactivex.internal.operators.flowable.j_2
import io.reactivex.internal.operators.flowable.v_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AdsDelegateViewModel(
    val positions: List<String>,
    dataSource: AdsDataRepository
) : ViewModel() {
    val dataSource: AdsRepository = dataSource
    /**
     * configSubject carries AdConfig values and loadSubject carries PageLog values.
     */
    val configSubject = io.reactivex.subjects.PublishSubject.create<AdConfig>()
    val loadSubject = io.reactivex.subjects.PublishSubject.create<PageLog>()
    private val disposables by lazy { io.reactivex.disposables.CompositeDisposable() }

    /**
     * Releases the container that holds the init subscription, so the work does not outlive this
     * ViewModel.
     */
    override fun onCleared() {
        disposables.e()
    }

    /** 减少广告展示数量 */
    fun decrementAdConfigShowNum(page: String) {
        viewModelScope.launch {
            // Runs the decrement off the main thread; viewModelScope cancels it once the ViewModel
            // is cleared.
            withContext(Dispatchers.IO) {
                dataSource.decrementShowNum(page)
            }
        }
    }

    init {
        val source = dataSource.getAdConfig()
        // The identity mapper lets each config value pass through flatMap unchanged.
        val mapper = RxTransformAdapter({ it }, 0)
        val bufferSize = BaseFlowable.BUFFER_SIZE
        // Both checks label the same BUFFER_SIZE value, which later serves as maxConcurrency and
        // as prefetch size.
        io.reactivex.internal.functions.a_2.c(bufferSize, "maxConcurrency")
        io.reactivex.internal.functions.a_2.c(bufferSize, "bufferSize")
        // A scalar source is mapped directly; an empty scalar gives the empty flowable.
        val sourceValue: Any = source
        val flatMapped = if (sourceValue is ScalarCallable<*>) {
            val value = sourceValue.call()
            if (value == null) {
                io.reactivex.internal.operators.flowable.h_2.b
            } else {
                v_2(mapper, value)
            }
        } else {
            // Non-scalar sources get a full flatMap with concurrency and buffer both set to
            // BUFFER_SIZE.
            FlowableFlatMap(source, mapper, bufferSize, bufferSize)
        }
        val stage = j_2(flatMapped, RxLambdaAdapter({ it }, 0))
        val disposable = io.reactivex.internal.operators.flowable.e_2(
            stage,
            RxConsumerAdapter({ }, 0),
            Functions.d,
            Functions.c
        ).e()
        // The subscription is only held here, and onCleared is where it ends.
        disposables.b(disposable)
    }

    class Factory(positions: ArrayList<String>) : ViewModelProvider.Factory {
        val positions: List<String> = positions

        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Only AdsDelegateViewModel or its supertypes are accepted, which is what makes the
            // unchecked cast below hold.
            if (!modelClass.isAssignableFrom(AdsDelegateViewModel::class.java)) {
                throw ClassCastException("not BaseFragmentViewModel class")
            }
            // Each create call builds a new repository over the shared injector store.
            val repository = AdsDataRepository(RepositoryInjector.store)
            @Suppress("UNCHECKED_CAST")
            return AdsDelegateViewModel(positions, repository) as T
        }
    }
}
