/*
 * Wraps the URL returned for a shared token.
 */
package app.model2

data class ShareTokenInfo(val url: String)
