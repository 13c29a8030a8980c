/*
 * Wraps a single exists flag; as a data class, instances compare by it.
 */
package app.model2

data class EmailCheck(val exists: Boolean)
