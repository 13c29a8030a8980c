/*
 * Shows the signed-in user from RepositoryInjector.store and keeps it current: each resume
 * refreshes the profile, and picking an avatar reads the image and uploads it. Both requests go
 * through load, which runs them on the io scheduler and turns the outcome into a ProfileState.
 * Observing that state either redraws the user or shows a toast. Because the store's user can lag
 * behind a request, showUser prefers the row kept in fresh when it has the same id. Changing the
 * avatar first needs the read permission, asked through a dialog, and then an image picker whose
 * result arrives in onActivityResult.
 */
package com.fentalix.app.ui.profile

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.MutableLiveData
import app.binding.ProfilePageBinding
import com.bumptech.glide.Glide
import com.elritix.common.transform.ExceptionTransform
import com.fentalix.app.BaseBindingFragment
import com.fentalix.app.R
import entity.UserEntity
import com.fentalix.app.ui.login.LoginActivity
import com.fentalix.app.ui.profile.nickname.NickNameActivity
import com.norvivan.nsreader.injection.RepositoryInjector
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * The signed-in user's profile: avatar, nickname and id from the backend. The avatar row picks an
 * image (after the storage permission) and uploads it; the nickname row opens [NickNameActivity].
 */
class ProfileFragment : BaseBindingFragment<ProfilePageBinding>() {

    /**
     * The one profile repository used for both refresh and avatar upload.
     */
    private val repository = RepositoryInjector.getProfileRepository()

    private val permissions = arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)

    /** How the last load or avatar change ended. */
    val state = MutableLiveData<ProfileState>()

    override fun getPageName(): String = "profile"

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ProfilePageBinding =
        ProfilePageBinding.bind(inflater.inflate(R.layout.fragment_profile, container, false))

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding!!
        binding.toolbar.setNavigationOnClickListener { activity?.onBackPressed() }
        binding.actionLayout.setOnClickListener { changeAvatar() }
        // Nickname editing opens only for a signed-in user; otherwise sign-in opens.
        binding.infoLayout.setOnClickListener {
            if (RepositoryInjector.isLoggedIn()) {
                startActivity(Intent(requireContext(), NickNameActivity::class.java))
            } else {
                LoginActivity.start(requireContext())
            }
        }
        // Success redraws the user; Error toasts the message from the resolved failure.
        state.observe(viewLifecycleOwner) { state ->
            when (state) {
                is ProfileState.Success -> showUser()
                is ProfileState.Error -> Toast.makeText(requireContext(), state.message, Toast.LENGTH_SHORT).show()
            }
        }
        // Draws the stored user at once, before any refresh answers.
        showUser()
    }

    override fun onResume() {
        super.onResume()
        // Signed-out users get no refresh. Each return to the screen, such as from the nickname
        // editor, reloads the profile.
        if (RepositoryInjector.isLoggedIn()) {
            load(repository.refreshProfile())
        }
    }

    /**
     * Takes any Single: only a UserEntity result is kept in fresh, and any other result just marks
     * success and redraws.
     */
    private fun load(request: Single<*>) {
        addDisposable {
            // Runs on io and answers on the main thread, where state.value may be set.
            request.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ result ->
                    (result as? UserEntity)?.let { fresh = it }
                    state.value = ProfileState.Success
                }, { error ->
                    val resolved = ExceptionTransform.resolve(error)
                    state.value = ProfileState.Error(resolved.code, resolved.desc)
                })
        }
    }

    /**
     * The user row that the last request saved; the store's user follows it a moment later, so
     * its nickname and avatar are shown from here until then.
     */
    private var fresh: UserEntity? = null

    private fun showUser() {
        val binding = binding ?: return
        // Without a stored user, nothing is drawn and the old texts stay.
        val user = RepositoryInjector.store.userInfo ?: return
        // fresh is used only for the same user: with fresh uid 7 and stored id 7, its nickname
        // wins; with another id, the stored one is used.
        val nick = fresh?.takeIf { it.uid == user.id }?.nick ?: user.nick
        val avatar = fresh?.takeIf { it.uid == user.id }?.avatar ?: user.avatar
        binding.titleText.text = nick
        binding.idText.text = getString(R.string.profile_id, user.id)
        // The avatar address also serves as the image's content description.
        binding.avatar.contentDescription = avatar
        // An empty avatar loads nothing, so the view keeps whatever image it had.
        if (avatar.isNotEmpty()) {
            Glide.with(this).load(avatar).placeholder(R.drawable.profile_avatar).into(binding.avatar)
        }
        // The badge view is optional in the layout; when it is absent, this line does nothing.
        binding.root.findViewById<View>(R.id.vipBadge)?.isVisible = user.vipState
    }

    /**
     * True only when every permission in permissions is granted.
     */
    fun hasPermissions(): Boolean = permissions.all {
        ContextCompat.checkSelfPermission(requireContext(), it) == PackageManager.PERMISSION_GRANTED
    }

    private fun changeAvatar() {
        // Goes straight to the picker when allowed. Otherwise a dialog explains the need first,
        // and cancelling it ends the attempt.
        if (hasPermissions()) {
            onPermissionsGranted()
        } else {
            AlertDialog.Builder(requireContext())
                .setMessage(R.string.profile_permission)
                .setPositiveButton(R.string.profile_allow, PermissionDialogClickListener(this, permissions))
                .setNegativeButton(android.R.string.cancel, null)
                .show()
        }
    }

    /** Opens the image picker for a new avatar. */
    fun onPermissionsGranted() {
        // Any image type may be picked; the answer comes back with REQUEST_AVATAR.
        startActivityForResult(Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), REQUEST_AVATAR)
    }

    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Reacts only to request code 1, and only once every permission is held, then opens the
        // picker.
        if (requestCode == 1 && hasPermissions()) {
            onPermissionsGranted()
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val uri = data?.data
        // Acts only for this request, a confirmed pick and a returned uri.
        if (requestCode == REQUEST_AVATAR && resultCode == Activity.RESULT_OK && uri != null) {
            val resolver = requireContext().contentResolver
            // Reads the whole image into memory inside the Single, so the read runs on io through
            // load. A null stream throws there and ends as ProfileState.Error. The upload uses the
            // resolver's MIME type, or image/png when it reports none.
            load(Single.fromCallable { resolver.openInputStream(uri)!!.use { it.readBytes() } }
                .flatMap { bytes -> repository.uploadAvatar(resolver.getType(uri) ?: "image/png", bytes) })
        }
    }

    companion object {
        /**
         * Differs from the code 1 checked in onRequestPermissionsResult.
         */
        private const val REQUEST_AVATAR = 2
    }
}
