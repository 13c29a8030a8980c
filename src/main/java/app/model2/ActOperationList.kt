/*
 * Pairs a list of ActOperation items with an integer total; nothing ties total to the list's size.
 */
package app.model2

import com.elritix.domain.model.ActOperation

data class ActOperationList(
    val list: List<ActOperation>,
    val total: Int
)
