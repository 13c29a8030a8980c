/*
 * Two Epoxy models for the ranking list, both over a plain view. Bind finds the text views by id
 * in the root and fills them from the reward data that the fragment set.
 */
package com.fentalix.app.ui.bookdetail.topfans

import android.view.View
import android.view.ViewParent
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import app.model2.BookReward
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.fentalix.app.R
import com.fentalix.app.ui.home.model_helpers.ViewBindingHolder

/** The row of one fan below the first three: rank, name and what they gave. */
abstract class TopFansItemModel : EpoxyModelWithHolder<ViewBindingHolder>() {

    @JvmField
    var bookReward: BookReward? = null

    /**
     * The binding wraps the inflated view as is, so views are looked up by id on every bind.
     */
    override fun createNewHolder(parent: ViewParent): ViewBindingHolder = ViewBindingHolder { view -> ViewBinding { view } }

    override fun bind(holder: ViewBindingHolder) {
        val root = holder.viewBinding.root
        // With no reward set, bind returns and a reused row keeps its old text.
        val reward = bookReward ?: return
        root.findViewById<TextView>(R.id.topFans_rank)!!.text = reward.ranking.toString()
        root.findViewById<TextView>(R.id.topFans_name)!!.text = reward.name
        root.findViewById<TextView>(R.id.topFans_num)!!.text = reward.prizeDesc
    }
}

/** The head of the ranking: the first three fans, first in the middle. */
abstract class TopFansTopItemModel : EpoxyModelWithHolder<ViewBindingHolder>() {

    @JvmField
    var topList: ArrayList<BookReward>? = null

    override fun createNewHolder(parent: ViewParent): ViewBindingHolder = ViewBindingHolder { view -> ViewBinding { view } }

    override fun bind(holder: ViewBindingHolder) {
        val root = holder.viewBinding.root
        val top = topList.orEmpty()
        listOf(R.id.topFans_first, R.id.topFans_second, R.id.topFans_third).forEachIndexed { index, id ->
            val place = root.findViewById<TextView>(id)!!
            val reward = top.getOrNull(index)
            // INVISIBLE rather than GONE, so an empty place keeps its space; with two fans the
            // third place is blank but the others do not shift.
            place.visibility = if (reward == null) View.INVISIBLE else View.VISIBLE
            place.text = reward?.let { root.context.getString(R.string.top_fans_place, it.ranking, it.name, it.prizeDesc) }
        }
    }
}
