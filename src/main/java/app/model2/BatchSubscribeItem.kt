/*
 * Immutable batch-subscription option pairing an integer count with an integer discount and its
 * description text.
 */
package app.model2

data class BatchSubscribeItem(
    val count: Int,
    val discount: Int,
    val discountDesc: String
)
