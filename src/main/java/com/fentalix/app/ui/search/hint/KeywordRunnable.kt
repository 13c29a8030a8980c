package com.fentalix.app.ui.search.hint

import androidx.lifecycle.ViewModel
import com.fentalix.app.ui.search.result.SearchViewModel
import io.reactivex.functions.Action

class KeywordRunnable(val viewModel: ViewModel, keyword: String, val type: Int) : Action {

    val keyword: String = keyword


    override fun run() {
        // Type 0 comes from the search hint screen, any other type from the search result screen.
        when (type) {
            // The cast throws if the view model does not match the type, so callers must pair them
            // correctly.
            0 -> {
                (viewModel as SearchHintViewModel).repository.deleteSearchHistory(keyword)
            }
            else -> {
                (viewModel as SearchViewModel).searchRepository.saveSearchHistory(keyword.trim())
            }
        }
    }
}
