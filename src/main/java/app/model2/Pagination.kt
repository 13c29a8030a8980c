/*
 * Generic page of items of any type T with an integer total, plus a next index and next token that
 * may be null.
 */
package app.model2

data class Pagination<T>(val data: List<T>, val total: Int, val next: Int?, val nextToken: String?)
