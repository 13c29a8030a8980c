/*
 * View model that keeps its preferences repository as an AnalyticsSession. Its factory builds it
 * from RepositoryInjector's history repository.
 */
package com.fentalix.app.ui.reader

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.norvivan.nsreader.injection.RepositoryInjector
import com.elritix.data.SystemPreferences
import app.service.AnalyticsSession

class ReaderConfigViewModel(repository: SystemPreferences) : ViewModel() {

    private val repository: AnalyticsSession = repository

    class ReaderConfigViewModelFactory : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Passes for ReaderConfigViewModel or any of its supertypes, such as ViewModel. Any
            // other class throws before the unchecked cast.
            if (!modelClass.isAssignableFrom(ReaderConfigViewModel::class.java)) {
                throw ClassCastException("not a ReaderConfigViewModel class")
            }

            @Suppress("UNCHECKED_CAST")
            return ReaderConfigViewModel(
                RepositoryInjector.getHistoryRepository()
            ) as T
        }
    }
}
