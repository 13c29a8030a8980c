/*
 * Fills the user centre from MineViewModel. The menu subject replaces the adapter's entries on
 * success, the balance subject updates the three counters, and onResume redraws the header and
 * asks the view model to refresh. A menu tap opens the entry's deep link with the source "mine",
 * and the header runs requireLogin with an empty action.
 */
package com.fentalix.app.ui.mine

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.ProfileBinding
import app.model2.MotionMenu
import app.navigation.DeepLinkRouter
import app.state.LoadState
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.fentalix.app.BaseBindingFragment
import com.fentalix.app.R

/**
 * The "Mine" tab, the user centre: the signed-in user, the balance and the menu entries from the
 * server; an entry opens its deep link, and the header sends nobody to sign in.
 */
class MineFragment : BaseBindingFragment<ProfileBinding>() {

    val viewModel: MineViewModel by lazy { ViewModelProvider(this).get(MineViewModel::class.java) }

    val mAdapter = MineMenuAdapter()

    override fun getPageName(): String = "mine"

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ProfileBinding =
        ProfileBinding.bind(inflater.inflate(R.layout.fragment_mine, container, false))

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = requireNotNull(binding)
        binding.titleText.setText(R.string.mine_title)
        binding.listView.layoutManager = LinearLayoutManager(requireContext())
        binding.listView.adapter = mAdapter
        // Entries that are not MotionMenu are ignored; opens are tagged with the source "mine".
        mAdapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                (adapter.data[position] as? MotionMenu)?.let {
                    DeepLinkRouter().openWithSource(requireContext(), it.deepLink, "mine")
                }
            }
        })
        // The action given to requireLogin is empty; the tap does nothing else here.
        binding.includedItem.root.setOnClickListener { requireLogin(sourcePage = "mine") {} }
        addDisposables(
            viewModel.menuSubject.subscribe {
                // Loading and error states leave the entries already shown.
                if (it.state == LoadState.Success) mAdapter.setList(it.data)
            },
            viewModel.balanceSubject.subscribe {
                it.data?.let { balance -> showBalance(balance.coins, balance.premium, balance.vouchers) }
            }
        )
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the header and balance catch up after the user signs in or out
        // elsewhere.
        showUser()
        viewModel.refresh()
    }

    /** The header from the signed-in user, or the sign-in prompt for nobody. */
    private fun showUser() {
        val binding = binding ?: return
        val header = binding.includedItem
        val user = viewModel.user
        // With nobody signed in, the header shows the prompt, the placeholder image and zero
        // balances.
        if (user == null) {
            header.nameText.setText(R.string.mine_sign_in)
            header.detailText.setText(R.string.mine_sign_in_hint)
            header.avatarImage.setImageResource(R.drawable.mine_avatar_placeholder)
            showBalance(0, 0, 0)
        } else {
            header.nameText.text = user.nick
            header.detailText.text = getString(R.string.mine_user_id, user.id)
            // An empty avatar loads nothing, so the image view keeps whatever it showed before.
            if (user.avatar.isNotEmpty()) {
                Glide.with(this).load(user.avatar).placeholder(R.drawable.mine_avatar_placeholder).into(header.avatarImage)
            }
            // Vouchers show 0 from the user data until the balance subject delivers its own count.
            showBalance(user.coin, user.premium, 0)
        }
    }

    private fun showBalance(coins: Int, premium: Int, vouchers: Int) {
        val binding = binding ?: return
        // dateText, timeText and summaryText show coins, premium and vouchers, in that order.
        binding.dateText.text = coins.toString()
        binding.timeText.text = premium.toString()
        binding.summaryText.text = vouchers.toString()
    }
}
