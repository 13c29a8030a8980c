/*
 * Lists and changes the signed-in user's linked sign-in accounts. loadAccounts fetches the linked
 * accounts and sets each row's switch and nickname. A row's click either asks to unlink or starts
 * an AuthManager sign-in, and a successful sign-in on its results is sent to the repository as a
 * link. Every request goes through send, which runs it on an io thread, continues on the main
 * thread and shows failures as a toast, and each change reloads the rows.
 */
package com.fentalix.app.ui.settings.account

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.SwitchCompat
import app.binding.SettingsBinding
import com.elritix.common.transform.ExceptionTransform
import com.fentalix.app.BaseBindingFragment
import com.fentalix.app.R
import com.norvivan.nsreader.injection.RepositoryInjector
import group.deny.snsauth.AuthManager
import group.deny.snsauth.AuthResult
import group.deny.snsauth.AuthType
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * The signed-in user's linked accounts (Apple, Facebook, Google, LINE), each with its switch: a
 * linked one is unlinked after a confirmation, another is linked through its sign-in. Log out asks
 * first, then signs the user out and closes the screen.
 */
class AccountSettingFragment : BaseBindingFragment<SettingsBinding>() {

    /**
     * Lazy because requireContext works only once the fragment is attached.
     */
    val authManager = lazy { AuthManager(requireContext()) }

    private val repository = RepositoryInjector.getAuthRepository()

    override fun getPageName(): String = "account_setting"

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): SettingsBinding =
        SettingsBinding.bind(inflater.inflate(R.layout.fragment_account_setting, container, false))

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding!!
        binding.toolbar.setNavigationOnClickListener { activity?.onBackPressed() }
        // Apple can only be unlinked here: it has no sign-in on this platform.
        binding.layoutOne.setOnClickListener { if (binding.switchOne.isChecked) unlinkAccount("apple") }
        binding.layoutTwo.setOnClickListener { toggle(binding.switchTwo, "facebook", AuthType.AUTH_TYPE_FACEBOOK) }
        binding.layoutThree.setOnClickListener { toggle(binding.switchThree, "google", AuthType.AUTH_TYPE_GOOGLE) }
        binding.layoutFour.setOnClickListener { toggle(binding.switchFour, "line", AuthType.AUTH_TYPE_LINE) }
        binding.titleTwo.setOnClickListener {
            // false here and true for unlinking set the confirmation dialog's unbindMode.
            confirm(getString(R.string.log_out_message), false) {
                // The activity closes only after the logout request succeeds.
                send(repository.logout()) { activity?.finish() }
            }
        }
        addDisposable {
            // Only successful sign-ins are linked; other results are ignored.
            authManager.value.results.subscribe { result ->
                if (result is AuthResult.Success) {
                    // The sign-in type is mapped to the platform names that the rows and cancelSns
                    // also use.
                    send(repository.bindSns(platformOf(result.type), result.openId, result.token, result.name, result.avatar)) {
                        loadAccounts()
                    }
                }
            }
        }
        // The rows are filled when this returns.
        loadAccounts()
    }

    /** A checked switch means the account is linked, so the click unlinks it; otherwise its sign-in starts. */
    private fun toggle(switch: SwitchCompat, platform: String, type: AuthType) {
        if (switch.isChecked) {
            unlinkAccount(platform)
        } else {
            // The outcome arrives later through the results subscription, not here.
            authManager.value.login(type)
        }
    }

    fun unlinkAccount(platform: String) {
        confirm(getString(R.string.account_unlink_message, platform), true) {
            // The rows reload only after the server has accepted the unlink.
            send(repository.cancelSns(platform)) { loadAccounts() }
        }
    }

    private fun confirm(message: String, unbind: Boolean, action: () -> Unit) {
        AccountConfirmDialog().apply {
            this.message = message
            unbindMode = unbind
            listener = object : AccountConfirmDialog.ConfirmListener {
                override fun confirm() = action()
            }
        }.show(childFragmentManager, "AccountConfirmDialog")
    }

    private fun loadAccounts() {
        addDisposable {
            // Each call adds one more disposable for this request.
            repository.linkedAccounts()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ accounts ->
                    val binding = binding ?: return@subscribe
                    // For example, if only a "google" account with nick "reader1" comes back,
                    // switchThree is checked, titleFour reads "reader1", and the other three rows
                    // are unchecked and blank.
                    val rows = listOf(
                        Triple("apple", binding.switchOne, binding.titleView),
                        Triple("facebook", binding.switchTwo, binding.titleThree),
                        Triple("google", binding.switchThree, binding.titleFour),
                        Triple("line", binding.switchFour, binding.titleFive)
                    )
                    for ((site, switch, name) in rows) {
                        // With several accounts for one site, the first wins.
                        val account = accounts.firstOrNull { it.site == site }
                        switch.isChecked = account != null
                        (name as TextView).text = account?.nick.orEmpty()
                    }
                }, ::showError)
        }
    }

    private fun send(request: Completable, then: () -> Unit) {
        // Tied to the fragment's disposables through addDisposable.
        addDisposable {
            request.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ then() }, ::showError)
        }
    }

    private fun showError(error: Throwable) {
        // ExceptionTransform turns the throwable into the text that is shown.
        Toast.makeText(requireContext(), ExceptionTransform.resolve(error).desc, Toast.LENGTH_SHORT).show()
    }

    private fun platformOf(type: AuthType) = when (type) {
        AuthType.AUTH_TYPE_GOOGLE -> "google"
        AuthType.AUTH_TYPE_FACEBOOK -> "facebook"
        AuthType.AUTH_TYPE_LINE -> "line"
    }
}
