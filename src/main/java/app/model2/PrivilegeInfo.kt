/*
 * Groups first-buy, member-privilege and premium-book lists with a status and three strings; no
 * field has a default.
 */
package app.model2

data class PrivilegeInfo(
    val firstBuy: List<FirstBuy>,
    val firstBuyStatus: Int,
    val memberPrivilege: List<MemberPrivilege>,
    val premiumBook: List<PremiumBook>,
    val premiumBookH5: String,
    val dedicatedPremium: String,
    val monthDedicatedPremium: String,
)
