/*
 * Wraps the card list; toString is overridden to print the cards under the label FuelPackageCard.
 */
package app.model2

data class FuelPackageCardList(
    val cards: List<FuelPackageCardDetail>
) {
    override fun toString(): String = "FuelPackageCard(cards=$cards)"
}
