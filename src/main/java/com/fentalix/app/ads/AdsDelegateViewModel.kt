package com.fentalix.app.ads

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.model2.AdConfig
import app.model2.PageLog
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class AdsDelegateViewModel(
    internal val positions: MutableSet<String>,
    internal val dataSource: AdDataSource,
    internal val configSubject: PublishSubject<AdConfig>,
    internal val loadSubject: PublishSubject<PageLog>
) : ViewModel() {

    /**
     * Created on first use; onCleared creates it if nothing touched it before, then clears it.
     */
    private val mDisposable: CompositeDisposable by lazy(NewCompositeDisposable)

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

    override fun onCleared() {
        // clear() disposes every held subscription but leaves the container usable.
        mDisposable.clear()
    }
}
