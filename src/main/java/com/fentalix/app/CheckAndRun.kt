/*
 * Delegates to requireLogin with no source page, so the sign-in request names no page it came
 * from.
 */
package com.fentalix.app

/**
 * Runs [onConfirm] when a user is signed in; otherwise opens the sign-in screen, whose result comes
 * back to this fragment under [requestCode].
 */
fun BaseBindingFragment<*>.checkAndRun(requestCode: Int, onConfirm: () -> Unit) {
    requireLogin(requestCode, null, onConfirm)
}
