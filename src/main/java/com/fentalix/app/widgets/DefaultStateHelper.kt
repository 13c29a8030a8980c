/*
 * Puts a screen's StatusLayout into one of four states through one call each, and keeps the error
 * and empty texts apart from the state shown. The setters only configure what the error and empty
 * views show; nothing changes on screen until a show method is called. Lifecycle observation is
 * optional and starts only with bindLifecycle; the observer removes itself on ON_DESTROY, so it
 * fires once.
 */
package com.fentalix.app.widgets

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import group.deny.app.widgets.StatusLayout

/**
 * Switches a screen's [statusLayout] between its content and the loading, empty and error states,
 * with the texts, icon and retry action the screen gives.
 */
class DefaultStateHelper(val statusLayout: StatusLayout) : LifecycleEventObserver {

    /** Ties the helper to [owner]: when it is destroyed the layout's retry action is dropped. */
    fun bindLifecycle(owner: LifecycleOwner) {
        owner.lifecycle.addObserver(this)
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            // Passing the layout's own errorText back keeps the message as it is and only swaps
            // the retry for a listener that does nothing.
            statusLayout.setError(statusLayout.errorText, View.OnClickListener { })
            source.lifecycle.removeObserver(this)
        }
    }

    /** The error state reads [text]; a tap on it calls [retry]. */
    fun setErrorRetry(text: String, retry: View.OnClickListener) {
        statusLayout.setError(text, retry)
    }

    /** The error state reads [text]. */
    fun setErrorText(text: String) {
        statusLayout.setError(text)
    }

    /** The empty state shows the drawable [iconRes] above [text]. */
    fun setEmptyState(iconRes: Int, text: String) {
        statusLayout.setEmpty(iconRes, text)
    }

    fun showLoading() {
        statusLayout.setState(StatusLayout.State.LOADING, true)
    }

    fun showContent() {
        statusLayout.setState(StatusLayout.State.CONTENT, false)
    }

    fun showEmpty() {
        statusLayout.setState(StatusLayout.State.EMPTY, true)
    }

    fun showError() {
        statusLayout.setState(StatusLayout.State.ERROR, true)
    }
}
