/*
 * Lets the user change their nickname. The screen starts with the stored nickname, and each tap of
 * the title runs one Rx chain. The chain reads and trims the input, drops it with a toast when it
 * is empty or unchanged, and sends it on the io scheduler. It then toasts and finishes on success,
 * or toasts the error's message on failure.
 */
package com.fentalix.app.ui.profile.nickname

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import app.binding.SearchBarBinding
import com.fentalix.app.BaseBindingFragment
import com.fentalix.app.R
import com.norvivan.nsreader.injection.RepositoryInjector
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Edits the signed-in user's nickname: Save sends the trimmed text to the backend unless it is empty
 * or unchanged, then closes the screen.
 */
class NickNameFragment : BaseBindingFragment<SearchBarBinding>() {

    private val repository = RepositoryInjector.getProfileRepository()

    override fun getPageName(): String = "nickname"

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): SearchBarBinding =
        SearchBarBinding.bind(inflater.inflate(R.layout.fragment_nick_name, container, false))

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding!!
        // Captured once, so later saves compare against the nickname the screen opened with.
        val current = RepositoryInjector.store.userInfo?.nick.orEmpty()
        binding.toolbar.setNavigationOnClickListener(NickNameBackClickListener(this))
        binding.searchInput.setText(current)
        // Puts the cursor after the existing text.
        binding.searchInput.setSelection(current.length)
        // The title acts as the Save button.
        binding.titleText.setOnClickListener { save(current) }
    }

    private fun save(current: String) {
        addDisposable {
            // Each tap starts its own chain with one item; the mapper reads and trims the input at
            // that moment, so "  Luna " becomes "Luna".
            Observable.just(Unit)
                .map(NickNameMapper { binding?.searchInput?.text?.toString().orEmpty().trim() })
                // An empty or unchanged nickname is not sent.
                .filter(NickNamePredicate { nick ->
                    when (nick) {
                        "" -> false.also { toast(getString(R.string.nickname_empty)) }
                        // The comparison is made after trimming: with "Luna" stored, " Luna "
                        // counts as unchanged and is not sent.
                        current -> false.also { toast(getString(R.string.nickname_unchanged)) }
                        else -> true
                    }
                })
                .flatMapSingle { nick ->
                    repository.updateNickname(nick as String).toSingleDefault(nick)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                }
                .subscribe(NickNameConsumer {
                    // Reached only after the server accepts the name, and the screen then closes.
                    // Failures skip this and toast the error's message instead, or an empty text
                    // when it has none.
                    toast(getString(R.string.nickname_saved))
                    activity?.finish()
                }, SwitchConsumer({ error -> toast((error as Throwable).message.orEmpty()) }, 1))
        }
    }

    /**
     * Short toasts against the fragment's context.
     */
    private fun toast(message: String) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
    }
}
