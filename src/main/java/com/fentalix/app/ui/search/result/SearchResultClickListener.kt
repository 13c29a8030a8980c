/*
 * Routes clicks from several screens through one listener, with the integer type deciding which
 * cast and action apply to target. Type 0 forwards a search-result book click, type 1 opens the
 * terms page in the external web screen, type 2 toggles password visibility on the bind-email
 * screen, type 3 forwards a menu action and closes the dialog, and any other value treats target
 * as an action dialog. The caller must pair each type with the matching target class.
 */
package com.fentalix.app.ui.search.result

import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import com.fentalix.app.R
import com.fentalix.app.ui.settings.SettingsFragment
import com.fentalix.app.ui.settings.email.bindemail.BindEmailOrForgotPwdFragment
import com.fentalix.app.ui.web.Action
import com.fentalix.app.ui.web.ExternalWebActivity
import com.fentalix.app.ui.web.MenuDialog
import com.fentalix.app.view.actiondialog.ActionDialog
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import group.deny.app.analytics.SensorsAnalytics

// Shared click handler; [type] selects which action runs on [target].
class SearchResultClickListener(
    val target: Any,
    val type: Int
) : View.OnClickListener {
    /**
     * Each branch casts target first, so a target of the wrong class throws ClassCastException
     * before anything runs; otherwise the analytics click call at the end runs after every branch.
     */
    override fun onClick(view: View) {
        when(type) {
            0 -> {
                with(target as SearchResultItem) {
                    onBookClick?.invoke(getBook(), itemPosition)
                }
            }
            1 -> {
                with(target as SettingsFragment) {
                    ExternalWebActivity.Launcher.open(
                        requireContext(),
                        "https://h5.reader.example/v1/h5/common/termsService.html"
                    )
                }
            }
            2 -> {
                with(target as BindEmailOrForgotPwdFragment) {
                    val binding = binding()
                    // The check compares against the shared singleton instance, so any
                    // transformation other than the password one counts as visible and the next
                    // click hides the text.
                    if (binding.input.transformationMethod == PasswordTransformationMethod.getInstance()) {
                        binding.input.transformationMethod = HideReturnsTransformationMethod.getInstance()
                        // Setting the selection to the text length keeps the cursor at the end
                        // after the display mode switches, and the icon is changed to match the
                        // new state.
                        val pos: Int = binding.input.text.toString().length
                        binding.input.setSelection(pos)
                        binding.icon.setImageResource(R.drawable.pw_open)
                    }
                    else {
                        binding.input.transformationMethod = PasswordTransformationMethod.getInstance()
                        val pos: Int = binding.input.text.toString().length
                        binding.input.setSelection(pos)
                        binding.icon.setImageResource(R.drawable.pw_close)
                    }
                }
            }
            3 -> {
                with(target as MenuDialog) {
                    // The callback is optional; the dialog is dismissed even when no callback is
                    // set.
                    actionCallback?.invoke(Action.FORWARD)
                    dismiss()
                }
            }
            else -> {
                with(target as ActionDialog) {
                    handleClick(view)
                    // The tracking event is sent only when the dialog has data, after its own
                    // click handling; the fixed "2" is passed through as given.
                    data?.let {
                        SensorsAnalytics.track(it.id.toString(), "2", it.category, it.page, it.position)
                    }
                }
            }
        }

        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
