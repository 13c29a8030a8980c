/*
 * Immutable holder of a single access flag; equality and copy follow that one value.
 */
package app.model2

data class UserProofread(
    val access: Boolean
)
