/*
 * Outcome of a profile operation: either plain success, or an error carrying a code and a message.
 */
package com.fentalix.app.ui.profile

sealed class ProfileState {

    object Success : ProfileState()

    class Error(val code: Int, val message: String) : ProfileState()

}
