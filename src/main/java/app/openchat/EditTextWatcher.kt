/*
 * Adapts TextWatcher to a single callback: only afterTextChanged forwards the finished text to
 * listener as a String, and the before and during hooks do nothing.
 */
package app.openchat

import android.text.Editable
import android.text.TextWatcher

/**
 * A simple class of [android.text.TextWatcher]
 *
 * @param listener a function of [kotlin.Function1] invoked in
 * [android.text.TextWatcher.afterTextChanged] with parameters of [String]
 */
class EditTextWatcher(val listener: (String) -> Unit?) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {
        // A null Editable is passed on as an empty string, so listener never receives null.
        listener(s?.toString() ?: "")
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        /* no-op */
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        /* no-op */
    }
}
