/*
 * Immutable wrapper around a list of RankingTab values from the domain model package.
 */
package app.model2

import com.elritix.domain.model.RankingTab

data class RankingTabList(
    val list: List<RankingTab>
)
