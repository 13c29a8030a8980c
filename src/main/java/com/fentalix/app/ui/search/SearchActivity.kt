/*
 * Hosts the search screen and runs each search. The toolbar's box, its clear button and the
 * keyboard's search action all lead to search. That method records the word off the main thread,
 * swaps in the result fragment on a back-stack entry and hands the word to the activity-scoped
 * SearchViewModel, which the result fragment also observes. exitSearch pops that entry to return
 * to the hints, and the clear button shows only while the box has text.
 */
package com.fentalix.app.ui.search

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.ViewModelProvider
import app.binding.SearchBinding
import com.fentalix.app.BaseActivity
import com.fentalix.app.R
import com.fentalix.app.ui.search.hint.KeywordRunnable
import com.fentalix.app.ui.search.hint.SearchHintFragment
import com.fentalix.app.ui.search.result.SearchResultFragment
import com.fentalix.app.ui.search.result.SearchViewModel
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers

/**
 * The search screen: the search box in the toolbar over the hints (history, hot words, hot books)
 * and, once a word is searched, its results.
 */
class SearchActivity : BaseActivity() {

    lateinit var binding: SearchBinding

    /**
     * Scoped to the activity, so SearchResultFragment, which asks for it with requireActivity(),
     * gets this same instance.
     */
    val viewModel: SearchViewModel by lazy {
        ViewModelProvider(this, SearchViewModel.SearchViewModelFactory())[SearchViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SearchBinding.bind(layoutInflater.inflate(R.layout.activity_search, null))
        setContentView(binding.root)
        binding.toolbar.setNavigationOnClickListener { onBackPressed() }
        binding.searchInput.setOnEditorActionListener { view, actionId, event ->
            val enter = event != null && event.keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN
            if (actionId == EditorInfo.IME_ACTION_SEARCH || enter) {
                search(view.text.toString())
                // Returning true consumes the action.
                true
            } else {
                false
            }
        }
        binding.searchInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                binding.clearButton.visibility = if (s.isNullOrEmpty()) View.GONE else View.VISIBLE
            }
        })
        binding.clearButton.setOnClickListener {
            // Emptying the box also hides the clear button through the watcher above.
            binding.searchInput.setText("")
            showSearchInput()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        // After recreation the fragment manager restores the fragments itself, so the hints are
        // added only on first creation; commitNow adds them at once.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.search_frameLayout, SearchHintFragment(), TAG_HINT)
                .commitNow()
        }
    }

    /**
     * Searches [keyword] (a blank one is no search): the word goes into the search history and the
     * results replace the hints.
     */
    fun search(keyword: String) {
        // For example "  cats " becomes "cats", and a box of only spaces searches nothing.
        val word = keyword.trim()
        if (word.isEmpty()) return
        // Only a different text is written back, so the box is not reset when the word came from
        // it.
        if (binding.searchInput.text.toString() != word) binding.searchInput.setText(word)
        binding.searchInput.clearFocus()
        (getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager)
            .hideSoftInputFromWindow(binding.searchInput.windowToken, 0)
        // Runs on an io thread and is not waited for; a failure is only printed.
        Completable.fromAction(KeywordRunnable(viewModel, word, 1))
            .subscribeOn(Schedulers.io())
            .subscribe({}, { it.printStackTrace() })
        val shown = supportFragmentManager.findFragmentByTag(TAG_RESULT)
        if (shown == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.search_frameLayout, SearchResultFragment(), TAG_RESULT)
                .addToBackStack(TAG_RESULT)
                .commit()
            // Runs the transaction now, so the result fragment exists and has subscribed before
            // the word is searched below.
            supportFragmentManager.executePendingTransactions()
        }
        viewModel.search(word)
    }

    /** Puts the cursor in the search box and shows the keyboard. */
    fun showSearchInput() {
        binding.searchInput.requestFocus()
        (getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager)
            .showSoftInput(binding.searchInput, InputMethodManager.SHOW_IMPLICIT)
    }

    /** Leaves the results for the hints again. */
    fun exitSearch() {
        // Inclusive pops the result entry itself, leaving the hints.
        supportFragmentManager.popBackStack(TAG_RESULT, androidx.fragment.app.FragmentManager.POP_BACK_STACK_INCLUSIVE)
        binding.searchInput.setText("")
    }

    companion object {
        private const val TAG_HINT = "SearchHintFragment"
        private const val TAG_RESULT = "SearchResultFragment"
    }
}
