/*
 * Every field has a default, so RankingTitle() yields two empty titles with selectMenu false.
 */
package app.model2

data class RankingTitle(val leftTitle: String = "", val rightTitle: String = "", val selectMenu: Boolean = false)
