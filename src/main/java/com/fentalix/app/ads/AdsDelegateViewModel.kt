/*
 * Streams the ad configs for one fragment's page positions and relays ad rewards. At construction
 * it subscribes to the repository's config lists, flattens each list into single configs, keeps
 * those whose page is in positions, and pushes them into configSubject. getRewardByAd turns a
 * reward response into a PageLog pushed into loadSubject. Both subjects are PublishSubjects, so a
 * subscriber sees only items emitted after it subscribes. Every Rx subscription goes into one
 * CompositeDisposable that onCleared disposes.
 */
package com.fentalix.app.ads

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.norvivan.nsreader.injection.RepositoryInjector
import com.elritix.data.AdsDataRepository
import com.elritix.data.network.model.AdRewardModel
import app.model2.AdConfig
import app.model2.PageLog
import repository.AdsRepository
import io.reactivex.Flowable
import io.reactivex.functions.Function
import io.reactivex.internal.fuseable.ScalarCallable
import io.reactivex.internal.functions.Functions
import io.reactivex.internal.functions.ObjectHelper
import io.reactivex.internal.operators.flowable.FlowableEmpty
import io.reactivex.internal.operators.flowable.FlowableFilter
import io.reactivex.internal.operators.flowable.FlowableFlatMap
import io.reactivex.internal.operators.flowable.FlowableScalarXMap
import org.reactivestreams.Publisher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AdsDelegateViewModel(
    val positions: List<String>,
    dataSource: AdsDataRepository
) : ViewModel() {
    /**
     * The methods reach the repository through this property under the AdsRepository type, while
     * init sees the constructor parameter of the same name.
     */
    val dataSource: AdsRepository = dataSource
    val configSubject = io.reactivex.subjects.PublishSubject.create<AdConfig>()
    val loadSubject = io.reactivex.subjects.PublishSubject.create<PageLog>()
    private val disposables by lazy { io.reactivex.disposables.CompositeDisposable() }

    override fun onCleared() {
        disposables.dispose()
    }

    /**
     * Claims the reward of the watched ad [id] of config version [versionId] (ads.finish_new): the
     * amount reaches the fragment through [loadSubject]; a refused claim brings nothing.
     */
    fun getRewardByAd(id: Int, versionId: Int) {
        // A response that is not an AdRewardModel fails the cast and is dropped by the empty error
        // consumer, just like a network error.
        disposables.add(
            dataSource.getRewardByAd(id, versionId)
                .map { PageLog("", (it as AdRewardModel).reward, 0, "", true, "") }
                .subscribe(PageLogPublisher(this), Functions.emptyConsumer())
        )
    }

    /** 减少广告展示数量 */
    fun decrementAdConfigShowNum(page: String) {
        // viewModelScope is cancelled when the view model is cleared, so a pending decrement can
        // be dropped.
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                dataSource.decrementShowNum(page)
            }
        }
    }

    /**
     * Kotlin runs this block after the property initializers above it, so configSubject and
     * disposables exist when configs arrive; it must stay below them.
     */
    init {
        val source = dataSource.getAdConfig()
        // The mapper flattens each list of configs into its configs, one by one.
        @Suppress("UNCHECKED_CAST")
        val mapper = RxTransformAdapter({ AdConfigFlattener(it as List<AdConfig>) }, 0)
            as Function<Any, Publisher<AdConfig>>
        // The same size serves as both maximum concurrency and per-list prefetch; verifyPositive
        // throws IllegalArgumentException if it is not positive.
        val bufferSize = Flowable.bufferSize()
        ObjectHelper.verifyPositive(bufferSize, "maxConcurrency")
        ObjectHelper.verifyPositive(bufferSize, "bufferSize")
        // A scalar source is mapped directly; an empty scalar gives the empty flowable.
        val sourceValue: Any = source
        val flatMapped = if (sourceValue is ScalarCallable<*>) {
            val value = sourceValue.call()
            if (value == null) {
                FlowableEmpty.INSTANCE
            } else {
                FlowableScalarXMap.scalarXMap(value, mapper)
            }
        } else {
            // delayErrors is false, so an error from the source or any flattened list ends the
            // stream at once.
            FlowableFlatMap(source, mapper, false, bufferSize, bufferSize)
        }
        // Only the configs of this fragment's pages are published.
        @Suppress("UNCHECKED_CAST")
        val stage = FlowableFilter(
            flatMapped as Flowable<Any>,
            RxTransformAdapter({ AdConfigPageFilter(this)(it as AdConfig) }, 7)
        )
        // Errors are reported to RxJavaPlugins as OnErrorNotImplementedException, and completion
        // is not forwarded to configSubject.
        val disposable = stage.subscribe(
            RxConsumerAdapter({ AdConfigPublisher(this)(it as AdConfig) }, 0),
            Functions.ON_ERROR_MISSING,
            Functions.EMPTY_ACTION
        )
        disposables.add(disposable)
    }

    class Factory(positions: ArrayList<String>) : ViewModelProvider.Factory {
        val positions: List<String> = positions

        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // isAssignableFrom lets any supertype such as ViewModel pass, and every other class
            // throws.
            if (!modelClass.isAssignableFrom(AdsDelegateViewModel::class.java)) {
                throw ClassCastException("not BaseFragmentViewModel class")
            }
            // Each create call builds a fresh AdsDataRepository over RepositoryInjector.store.
            val repository = AdsDataRepository(RepositoryInjector.store)
            @Suppress("UNCHECKED_CAST")
            return AdsDelegateViewModel(positions, repository) as T
        }
    }
}
