/*
 * Drives the three pages of BindEmailOrForgotPwdFragment from the EmailState values it observes.
 * Each state slides its page in and the previous page out with the EmailBaseFragment animations,
 * then resets that page's inputs and rebinds its click listeners. Tapping the input page sets
 * VERIFY_CODE and asks the view model to send a code. This observer never sets SET_PWD itself.
 * From SET_PWD, the container submits code and password through requestVerifyEmailCode, using
 * fragment.type as the mode.
 */
package com.fentalix.app.ui.settings.email.bindemail

import android.graphics.Color
import android.text.method.PasswordTransformationMethod
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import com.fentalix.app.R
import com.fentalix.app.ui.settings.email.EmailState

class EmailStateObserver(
    private val fragment: BindEmailOrForgotPwdFragment
) : Observer<EmailState?> {
    override fun onChanged(value: EmailState?) {
        // A null value, such as before any state has been posted, is ignored.
        val state = value ?: return
        when (state) {
            EmailState.INPUT_EMAIL -> {
                // If the input page is already showing, as when INPUT_EMAIL is delivered again, no
                // animation runs and only the texts and listeners are rebound.
                if (fragment.mInputEmailRoot.root.isGone) {
                    fragment.animateInFromLeft(fragment.mInputEmailRoot.root)
                    // Back can return here from either later page. The verify page slides out if
                    // it is visible, and otherwise the set-password page does.
                    val currentVisibleLayout = if (fragment.mVerifyCodeRoot.root.isVisible) {
                        fragment.mVerifyCodeRoot.root
                    } else {
                        fragment.mSetPwdRoot.root
                    }
                    fragment.animateOutToRight(currentVisibleLayout)
                }
                fragment.mInputEmailRoot.apply {
                    titleView.text = fragment.getString(R.string.text_2fa_verify_code)
                    iconView.setOnClickListener { fragment.requireActivity().onBackPressed() }
                    // Enablement depends on the email text at the moment this state arrives. This
                    // observer does not update it when the text changes later.
                    contentLayout.isEnabled = !emailText.text.isNullOrEmpty()
                    contentLayout.setOnClickListener {
                        if (contentLayout.isEnabled) {
                            contentLayout.requestFocus()
                            // The state is switched before the request, so the verify page slides
                            // in without waiting for the send result.
                            fragment.viewModel.stateLiveData.value = EmailState.VERIFY_CODE
                            // This first send uses the typed email text directly, while the resend
                            // on the verify page uses fragment.email.
                            fragment.viewModel.requestSendEmailCode(fragment.type, emailText.text.toString())
                        }
                    }
                }
            }
            EmailState.VERIFY_CODE -> {
                fragment.mVerifyCodeRoot.also { verifyCodeBinding ->
                    fragment.animateInFromRight(verifyCodeBinding.root)
                    fragment.animateOutToLeft(fragment.mInputEmailRoot.root)
                    // The set-password page is hidden at once with no animation, so only the input
                    // page slides out.
                    fragment.mSetPwdRoot.root.isGone = true
                    verifyCodeBinding.container.isClickable = true
                    verifyCodeBinding.pinField.requestFocus()
                    // The pin is cleared every time this page opens, so a code typed earlier is
                    // never resubmitted.
                    verifyCodeBinding.pinField.text?.clear()
                    verifyCodeBinding.pinField.setHighlightPaintColor(Color.parseColor("#FFFF6666"))
                    verifyCodeBinding.pinField.setTextPaintColor(Color.parseColor("#FFFF6666"))
                    // fragment.maskedEmail fills the format argument of the hint text.
                    verifyCodeBinding.hintText.text = fragment.getString(R.string.tips_enter_verification_code, fragment.maskedEmail)
                    // Tapping the container on the verify page asks for another code for the same
                    // type and email.
                    verifyCodeBinding.container.setOnClickListener {
                        fragment.viewModel.requestSendEmailCode(fragment.type, fragment.email)
                    }
                }
            }
            EmailState.SET_PWD -> {
                fragment.mSetPwdRoot.also { setPwdBinding ->
                    fragment.animateInFromRight(setPwdBinding.root)
                    fragment.animateOutToLeft(fragment.mVerifyCodeRoot.root)
                    // The input page is hidden at once, so only the verify page slides out to the
                    // left.
                    fragment.mInputEmailRoot.root.isGone = true
                    setPwdBinding.container.isClickable = true
                    // In bind mode, setPwdDes is shown with the "set new password" hint. In any
                    // other mode it is hidden and the reset hint is shown.
                    if (fragment.type == "bind") {
                        setPwdBinding.setPwdDes.isVisible = true
                        setPwdBinding.hint.text = fragment.getString(R.string.set_new_pwd)
                    } else {
                        setPwdBinding.setPwdDes.isGone = true
                        setPwdBinding.hint.text = fragment.getString(R.string.reset_pwd)
                    }
                    setPwdBinding.input.requestFocus()
                    setPwdBinding.input.text?.clear()
                    // Each time the page opens, the password starts masked with the eyes-off icon,
                    // whatever state it was last left in.
                    setPwdBinding.input.transformationMethod = PasswordTransformationMethod.getInstance()
                    setPwdBinding.icon.setImageResource(R.drawable.ic_eyes_off)
                    setPwdBinding.icon.setOnClickListener {
                        setPwdBinding.input.also {
                            // A null transformationMethod means the password is currently shown,
                            // so this click masks it again.
                            if (it.transformationMethod != null) {
                                it.transformationMethod = null
                                setPwdBinding.icon.setImageResource(R.drawable.ic_eyes_on)
                            } else {
                                it.transformationMethod = PasswordTransformationMethod.getInstance()
                                setPwdBinding.icon.setImageResource(R.drawable.ic_eyes_off)
                            }
                        }
                    }
                    setPwdBinding.container.setOnClickListener {
                        setPwdBinding.container.requestFocus()
                        // The keyboard is hidden before the empty checks, so it closes even when
                        // nothing is submitted.
                        fragment.hideInputMethod(setPwdBinding.input)
                        val password = setPwdBinding.input.text.toString()
                        // If the code or the password is empty, the tap does nothing: there is no
                        // request and no message.
                        if (fragment.code.isNullOrEmpty() || password.isNullOrEmpty()) {
                            return@setOnClickListener
                        }
                        fragment.viewModel.requestVerifyEmailCode(
                            fragment.type,
                            fragment.email,
                            fragment.code!!,
                            password
                        )
                    }
                }
            }
        }
    }
}
