/*
 * Exposes a reply's content, time and images as read-only properties; as a plain class it compares
 * by identity, not by value.
 */
package app.model2

class ReplyComment(admName:String,
                   admContent:String,
                   admCtime:String,
                   commentTime:Long,
                   replyImages: List<String>) {
    val content = admContent
    val commentTime = commentTime
    val replyImages = replyImages
}
