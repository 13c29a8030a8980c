package com.fentalix.app.ui.bookdetail

import androidx.lifecycle.ViewModel
import com.fentalix.app.ui.reader.BookReaderViewModel2
import io.reactivex.functions.Action

// Emits a true signal on the owning view model's subject once the action runs.
class ModelSignalAction(val owner: ViewModel, val kind: Int) : Action {
    /**
     * Kind 0 casts the owner to BookDetailViewModel. Every other kind casts it to
     * BookReaderViewModel2. If the owner is the wrong type, the cast throws before anything is
     * emitted.
     */
    override fun run() {
        when (kind) {
            0 -> {
                (owner as BookDetailViewModel).completedSubject.onNext(true)
            }
            else -> {
                (owner as BookReaderViewModel2).actionCompletedSubject.onNext(true)
            }
        }
    }
}
