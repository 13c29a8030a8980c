/*
 * Holds the e-mail flow's step and runs its two network calls with RxJava: each request runs on
 * the io scheduler, and its result comes back on the main thread, where it sets LiveData directly.
 * A failure of either call sets the state back to the step whose input it concerns and posts the
 * server's or the exception's text. The fragment reacts to these LiveData, and the
 * CompositeDisposable ties the calls to the view model's life.
 */
package com.fentalix.app.ui.settings.email.bindemail

import android.util.Patterns
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.elritix.common.exception.ResolvedErrorException
import com.elritix.data.AuthDataRepository
import com.fentalix.app.R
import com.fentalix.app.ui.settings.email.EmailState
import com.norvivan.nsreader.injection.RepositoryInjector
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * The e-mail flow's step ([stateLiveData]) and its requests: sending the PIN code, then setting the
 * password with it. [messageLiveData] carries what to tell the user (a string resource and the
 * server's text); [doneLiveData] turns true when the password is set.
 */
class BindEmailViewModel(private val repository: AuthDataRepository) : ViewModel() {
    private val disposables = CompositeDisposable()

    /**
     * Starts at INPUT_EMAIL, so a new view model opens on the e-mail step.
     */
    val stateLiveData = MutableLiveData(EmailState.INPUT_EMAIL)
    val messageLiveData = MutableLiveData<Pair<Int, String>>()
    val doneLiveData = MutableLiveData(false)

    /** The e-mail that the code was last sent to. */
    var email = ""
        private set

    /** A malformed e-mail is refused and the flow stays at the e-mail input. */
    fun requestSendEmailCode(type: String, email: String) {
        val trimmed = email.trim()
        if (!Patterns.EMAIL_ADDRESS.matcher(trimmed).matches()) {
            stateLiveData.value = EmailState.INPUT_EMAIL
            messageLiveData.value = R.string.email_invalid to ""
            return
        }
        // Stored before the request, so email holds the address even if the send then fails.
        this.email = trimmed
        disposables.add(
            repository.sendEmailCode(trimmed, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    messageLiveData.value = R.string.email_code_sent to trimmed
                }, {
                    stateLiveData.value = EmailState.INPUT_EMAIL
                    messageLiveData.value = R.string.email_failed to describe(it)
                })
        )
    }

    /** A wrong code is told and the flow goes back to the code. */
    fun requestVerifyEmailCode(type: String, email: String, code: String, password: String) {
        disposables.add(
            repository.setEmailPassword(email, password, code, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    messageLiveData.value = (if (type == "bind") R.string.email_bound else R.string.email_password_reset) to email
                    // State is not changed on success; doneLiveData turning true is the only
                    // signal, and the fragment then ends the activity.
                    doneLiveData.value = true
                }, {
                    stateLiveData.value = EmailState.VERIFY_CODE
                    messageLiveData.value = R.string.email_failed to describe(it)
                })
        )
    }

    /**
     * A ResolvedErrorException gives its desc; any other error gives its message, or an empty
     * string when that is null.
     */
    private fun describe(error: Throwable) = (error as? ResolvedErrorException)?.desc ?: error.message.orEmpty()

    override fun onCleared() {
        // clear disposes every pending request, so no callback writes LiveData after the view
        // model is cleared.
        disposables.clear()
    }

    @Suppress("UNCHECKED_CAST")
    class ViewModelFactory : ViewModelProvider.Factory {
        /**
         * Ignores modelClass and always builds a BindEmailViewModel, so it can only serve that
         * class.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            BindEmailViewModel(RepositoryInjector.getAuthRepository()) as T
    }
}
