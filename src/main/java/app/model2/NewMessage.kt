/*
 * Message record whose id, through @JvmField, is a plain Java field with no getter.
 */
package app.model2

data class NewMessage(
	@JvmField val id: Int,
	val title: String,
	val content: String,
	val statusCode: String,
	val platform: Int,
	val addTime: Long,
	val type: Int,
	val status: Int,
	val eventId: String,
	val groupId: String,
)
