/*
 * Pairs message type lists with new messages; both default to empty lists.
 */
package app.model2

data class MessageData(
    val typeList: List<MessageTypeList> = emptyList(),
    val list: List<NewMessage> = emptyList()
)
