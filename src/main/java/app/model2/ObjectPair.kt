/*
 * Groups a ReplyComment with a UserFeed; it is a plain class, so equality is by reference, not by
 * content.
 */
package app.model2

class ObjectPair(
    val first: ReplyComment,
    val second: UserFeed
)
