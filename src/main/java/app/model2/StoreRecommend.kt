/*
 * Holds one store section's display data, including books, topics, banners, categories, channels,
 * tags, navigation and rank titles, together with paging values such as nextId, showNum and
 * totalNum.
 */
package app.model2

import com.elritix.domain.model.State

/**
 * loadState is a val set to State.LOADING in the class body. Every instance, including one made by
 * copy, therefore reports LOADING, and the value can never change.
 */
data class StoreRecommend(
    val name: String,
    val subtitle: String,
    val books: List<Book>,
    val topics: List<Topic>,
    val type: Int,
    val limitTime: Long,
    val posId: Int,
    val banners: List<StoreRecommendBanner>,
    val category: List<StoreCategory>,
    val categoryNew: List<StoreCategoryNew>,
    val actionName: String,
    val action: String,
    val discountTime: Long,
    val nextId: Int,
    val channels: List<Channel>,
    val topTags: List<TopTag>,
    val navigations: List<StoreNavigation>,
    val showType: String,
    val showNum: Int,
    val totalNum: Int,
    val posName: String,
    val rankTitleList: List<RankTitle>

) {
    // Not part of equals/hashCode/toString
    val loadState: State = State.LOADING
}
