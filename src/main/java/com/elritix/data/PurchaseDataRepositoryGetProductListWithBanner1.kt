/*
 * Builds a PurchaseWithBanner by converting each product with toPurchaseProduct in order. The
 * optional banner goes through toLinkBanner, and a null banner stays null.
 */
package com.elritix.data

import com.elritix.data.network.model.PurchaseWithBannerModel
import app.mapper.toLinkBanner
import app.mapper.toPurchaseProduct
import model.PurchaseWithBanner

internal object PurchaseDataRepositoryGetProductListWithBanner1 :
    (PurchaseWithBannerModel) -> PurchaseWithBanner {
    override fun invoke(it: PurchaseWithBannerModel) = PurchaseWithBanner(
        products = it.products.map { product -> product.toPurchaseProduct() },
        banner = it.banner?.toLinkBanner()
    )
}
