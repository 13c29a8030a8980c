/*
 * Hosts three steps in one layout (e-mail input, PIN code, new password) and drives them from the
 * shared view model's stateLiveData. The PIN field's completion writes SET_PWD into that state
 * itself, so the fragment both reads the flow and moves it on. The view model's messageLiveData
 * becomes toasts, and doneLiveData finishes the activity with RESULT_OK. The three step bindings
 * are taken from the outer binding in onViewCreated, so they may be used only after that has run.
 */
package com.fentalix.app.ui.settings.email.bindemail

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import app.binding.BindEmailBinding
import app.binding.EmailInputBinding
import app.binding.EmailPasswordBinding
import app.binding.EmailPinBinding
import com.fentalix.app.R
import com.fentalix.app.ui.settings.email.EmailBaseFragment
import com.fentalix.app.ui.settings.email.EmailState

/**
 * Binds an e-mail to the account ([type] "bind") or resets the password of the account that holds
 * one (any other type), in three steps that slide in and out as [EmailStateObserver] follows the
 * view model's state: the e-mail, the PIN code that was sent to it, the new password.
 */
class BindEmailOrForgotPwdFragment : EmailBaseFragment<BindEmailBinding>() {

    /** Shared with the host, whose back press steps back through the flow. */
    val viewModel: BindEmailViewModel by lazy {
        // Scoped to the activity rather than the fragment, so the same instance, with its state
        // and email, outlives this fragment's view.
        ViewModelProvider(requireActivity(), BindEmailViewModel.ViewModelFactory())[BindEmailViewModel::class.java]
    }

    /**
     * A missing bundle or argument falls back to "bind"; every comparison with "bind" here and in
     * the view model treats any other value as the password reset.
     */
    val type: String get() = arguments?.getString(ARG_TYPE) ?: "bind"

    /** The e-mail the code was sent to. */
    val email: String get() = viewModel.email

    /** [email] as the code step shows it: the name's first two letters, the rest of it starred. */
    val maskedEmail: String
        get() {
            val at = email.indexOf('@')
            if (at <= 0) return email
            val shown = minOf(2, at)
            return email.take(shown) + "*".repeat(at - shown) + email.substring(at)
        }

    /** The PIN code typed in, null until all its digits are in. */
    var code: String? = null

    /**
     * Set in onViewCreated; touching any of the three before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mInputEmailRoot: EmailInputBinding
    lateinit var mVerifyCodeRoot: EmailPinBinding
    lateinit var mSetPwdRoot: EmailPasswordBinding

    override fun getPageName(): String = if (type == "bind") "bind_email" else "forgot_password"

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): BindEmailBinding =
        BindEmailBinding.bind(inflater.inflate(R.layout.fragment_bind_email, container, false))

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireNotNull throws here rather than leaving the three step bindings unset.
        val binding = requireNotNull(binding)
        mInputEmailRoot = binding.inputEmail
        mVerifyCodeRoot = binding.verifyCode
        mSetPwdRoot = binding.setPwd
        // The next button is live while an e-mail is typed.
        mInputEmailRoot.emailText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable?) {
                mInputEmailRoot.contentLayout.isEnabled = !s.isNullOrEmpty()
            }
        })
        // All the digits in: the code is kept and the password step follows.
        mVerifyCodeRoot.pinField.onTextCompleteListener = {
            code = it
            hideInputMethod(mVerifyCodeRoot.pinField)
            viewModel.stateLiveData.value = EmailState.SET_PWD
        }
        // Sent back to the e-mail while the slide to the code still runs (a refused e-mail): the
        // slide stops and the e-mail step shows again, before EmailStateObserver sets it up.
        viewModel.stateLiveData.observe(viewLifecycleOwner) { state ->
            if (state == EmailState.INPUT_EMAIL &&
                (enterRightAnimator?.isRunning == true || exitLeftAnimator?.isRunning == true)
            ) {
                enterRightAnimator?.cancel()
                exitLeftAnimator?.cancel()
                mVerifyCodeRoot.root.isGone = true
                mInputEmailRoot.root.apply {
                    isVisible = true
                    translationX = 0f
                    alpha = 1f
                }
            }
        }
        viewModel.stateLiveData.observe(viewLifecycleOwner, EmailStateObserver(this))
        // The pair is a string resource and its format argument, for example email_code_sent with
        // the trimmed e-mail; an empty second part still fills the format.
        viewModel.messageLiveData.observe(viewLifecycleOwner) { (message, text) ->
            Toast.makeText(requireContext(), getString(message, text), Toast.LENGTH_SHORT).show()
        }
        // doneLiveData starts false, so the delivery on first observing does nothing; only a
        // successful password request sets it true.
        viewModel.doneLiveData.observe(viewLifecycleOwner) { done ->
            if (done) {
                requireActivity().setResult(Activity.RESULT_OK)
                requireActivity().finish()
            }
        }
    }

    /**
     * The window token comes from view, so view must be attached; flag 0 puts no condition on
     * hiding the keyboard.
     */
    fun hideInputMethod(view: View) {
        val manager = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        manager.hideSoftInputFromWindow(view.windowToken, 0)
    }

    companion object {
        private const val ARG_TYPE = "type"

        /**
         * This is the only place type is set; a fragment built without it runs the bind flow.
         */
        fun newInstance(type: String) = BindEmailOrForgotPwdFragment().apply {
            arguments = Bundle().apply { putString(ARG_TYPE, type) }
        }
    }
}
