/*
 * Pairs a purchase product with its billing SkuInfo, which may be null.
 */
package com.fentalix.app.ui.payment

import billing.SkuInfo
import com.elritix.domain.model.PurchaseProduct

data class SkuWrapper(val product: PurchaseProduct, val sku: SkuInfo?)
