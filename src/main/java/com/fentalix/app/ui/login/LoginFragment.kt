/*
 * Runs social sign-in. A provider button shows progress and starts AuthManager, whose results
 * stream either hands a success to the backend login or, on a cancel, restores the buttons. The
 * backend call's success closes the screen with RESULT_OK, and its failure restores the buttons
 * and shows a toast. The buttons stay disabled from the tap until one of these outcomes arrives.
 */
package com.fentalix.app.ui.login

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.view.isVisible
import app.binding.LoginBinding
import com.fentalix.app.BaseBindingFragment
import com.fentalix.app.R
import com.norvivan.nsreader.injection.RepositoryInjector
import group.deny.snsauth.AuthManager
import group.deny.snsauth.AuthResult
import group.deny.snsauth.AuthType
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * The sign-in page: a Google, Facebook or LINE sign-in is sent to the backend, which signs the user
 * in; the screen then closes with RESULT_OK. A cancelled sign-in leaves the user signed out.
 */
class LoginFragment : BaseBindingFragment<LoginBinding>() {

    /**
     * Lazy because requireContext only works once the fragment is attached; reading it while the
     * fragment is being constructed would throw.
     */
    private val authManager by lazy { AuthManager(requireContext()) }

    private val repository = RepositoryInjector.getAuthRepository()

    override fun getPageName(): String = "login"

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): LoginBinding =
        LoginBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding!!
        // Taps on the page itself are only recorded, so they do not reach the screen below.
        binding.root.setOnClickListener(LoginTrackingClickListener())
        binding.backButton.setOnClickListener { activity?.onBackPressed() }
        binding.googleLogin.setOnClickListener { signIn(AuthType.AUTH_TYPE_GOOGLE) }
        binding.facebookLogin.setOnClickListener { signIn(AuthType.AUTH_TYPE_FACEBOOK) }
        binding.lineLogin.setOnClickListener { signIn(AuthType.AUTH_TYPE_LINE) }
        addDisposable {
            // Every sign-in's outcome comes back through this one stream rather than through
            // signIn, so this is where progress ends after a cancel.
            authManager.results.subscribe { result ->
                when (result) {
                    is AuthResult.Success -> login(result)
                    is AuthResult.Cancelled -> showSigningIn(false)
                }
            }
        }
    }

    private fun signIn(type: AuthType) {
        showSigningIn(true)
        authManager.login(type)
    }

    private fun login(result: AuthResult.Success) {
        // The provider type becomes the platform name that the backend call takes; for example,
        // AUTH_TYPE_LINE gives "line".
        val platform = when (result.type) {
            AuthType.AUTH_TYPE_GOOGLE -> "google"
            AuthType.AUTH_TYPE_FACEBOOK -> "facebook"
            AuthType.AUTH_TYPE_LINE -> "line"
        }
        addDisposable {
            repository.loginByThird(platform, result.openId, result.token, result.name, result.avatar)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Success reports RESULT_OK to the screen that opened the sign-in and then
                    // closes this one.
                    requireActivity().setResult(Activity.RESULT_OK)
                    requireActivity().finish()
                }, { error ->
                    showSigningIn(false)
                    Toast.makeText(requireContext(), getString(R.string.login_failed, error.message), Toast.LENGTH_SHORT).show()
                })
        }
    }

    private fun showSigningIn(signingIn: Boolean) {
        // Returns quietly when the view is gone, because an async result may land after the view
        // was destroyed.
        val binding = binding ?: return
        binding.loginProgress.isVisible = signingIn
        binding.googleLogin.isEnabled = !signingIn
        binding.facebookLogin.isEnabled = !signingIn
        binding.lineLogin.isEnabled = !signingIn
    }

    companion object {
        /** Read by the page's click recorder when it is made; it has no other use. */
        @JvmField
        var staticMarker: Int = 0
    }
}
