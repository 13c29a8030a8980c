package billing

/**
 * A product as the store sells it: its store sku and the price the store shows for it, in the
 * store's currency.
 */
data class SkuInfo(val sku: String, val price: String, val currency: String)
