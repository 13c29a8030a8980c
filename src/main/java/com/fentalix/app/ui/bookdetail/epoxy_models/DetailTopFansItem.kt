/*
 * Pairs a view for the top fans row with an Epoxy model that builds it in code. On bind the model
 * copies its ranking and click callback into the view and calls afterPropsSet to redraw it.
 * Equality and hash use only topThree, so two models that differ only in their callback count as
 * equal.
 */
package com.fentalix.app.ui.bookdetail.epoxy_models

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.binding.FansCircleBinding
import app.model2.RewardTopThree
import com.airbnb.epoxy.EpoxyModel
import com.bumptech.glide.Glide
import com.fentalix.app.R

/**
 * The top fans row of the detail page: the avatars of the book's first three fans and what it was
 * given; a tap opens the whole ranking.
 */
class DetailTopFansItem(context: Context) : FrameLayout(context) {
    val binding: FansCircleBinding =
        FansCircleBinding.bind(LayoutInflater.from(context).inflate(R.layout.item_detail_top_fans, this, false))

    /** The first three fans. */
    var topThree: RewardTopThree? = null

    /** Opens the ranking. */
    var clickListener: (() -> Unit)? = null

    init {
        addView(binding.root)
        binding.root.setOnClickListener { clickListener?.invoke() }
    }

    fun afterPropsSet() {
        val top = topThree ?: return
        binding.nameText.setText(R.string.top_fans_title)
        binding.levelText.text = context.getString(R.string.top_fans_gifts, top.fuzzyRewardNum)
        // Avatar slots take fans by index, so with two fans the third slot is GONE. A fan with an
        // empty avatarUrl stays visible but loads nothing, keeping whatever image the view last
        // held.
        listOf(binding.avatarOne, binding.avatarTwo, binding.avatarThree).forEachIndexed { index, avatar ->
            val fan = top.list.getOrNull(index)
            avatar.visibility = if (fan == null) View.GONE else View.VISIBLE
            avatar.contentDescription = fan?.name
            if (fan != null && fan.avatarUrl.isNotEmpty()) Glide.with(avatar).load(fan.avatarUrl).into(avatar)
        }
    }
}

/** The model of [DetailTopFansItem]. */
class DetailTopFansItemModel(private val topThree: RewardTopThree, private val clickListener: () -> Unit) :
    EpoxyModel<DetailTopFansItem>() {

    init {
        // A fixed id, so a list holds one such row.
        id("top_fans")
    }

    /**
     * There is no layout resource; buildView makes the view instead.
     */
    override fun getDefaultLayout(): Int = throw UnsupportedOperationException("The view is built in code")

    /** 0: Epoxy gives the model's class a view type of its own. */
    override fun getViewType(): Int = 0

    /**
     * -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full width, as tall as its content.
     */
    override fun buildView(parent: ViewGroup): View =
        DetailTopFansItem(parent.context).apply { layoutParams = ViewGroup.MarginLayoutParams(-1, -2) }

    override fun bind(view: DetailTopFansItem) {
        view.topThree = topThree
        view.clickListener = clickListener
        view.afterPropsSet()
    }

    override fun equals(other: Any?): Boolean = other is DetailTopFansItemModel && other.topThree == topThree

    override fun hashCode(): Int = topThree.hashCode()
}
