/*
 * Takes the same path as checkAndRun but forwards [sourcePage]; left at null, the two calls behave
 * the same.
 */
package com.fentalix.app

/**
 * Runs [listener], which opens a dialog, once the user is signed in; [requestCode] is the login
 * request that a signed-out user is sent to.
 */
fun BaseBindingFragment<*>.showDialog(requestCode: Int, sourcePage: String? = null, listener: () -> Unit) {
    requireLogin(requestCode, sourcePage, listener)
}
