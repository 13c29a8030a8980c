package com.elritix.domain.model

/**
 * One ranking tab and the rankings ([filter]) that it offers; [zone] names the ranking of the tab.
 */
data class RankingTab(
    val zone: String,
    val name: String,
    val filter: List<RankingSelect>,
    val tabId: Int,
    val isSelected: Boolean,
    val type: Int,
    val icon: String
)

/** One ranking of a tab, by its [id] and [name]. */
data class RankingSelect(
    val id: Int,
    val name: String,
    val titleTips: String,
    val titleDefault: String,
    val recommend: Int,
    val nameImg: String
)
