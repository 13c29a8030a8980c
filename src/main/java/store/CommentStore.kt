/*
 * Merges the likes kept on the device into a page of comments fetched from the server, so each
 * comment agrees with the like last given or removed here.
 */
package store

import android.content.Context
import app.comment.Comment
import app.database.DatabaseHolder
import app.model2.Pagination
import com.elritix.common.network.ApiConfig

/**
 * The comment service's stores: [remote], the configuration each CommentApi is made from (the one
 * the rest of the backend uses, so it carries the session token), and [database], the comment
 * database that remembers the likes given on this device.
 */
class CommentStore(context: Context, val remote: ApiConfig) {

    val database = DatabaseHolder(context)

    /**
     * Shows each comment of [page] liked or not as it was last liked or unliked here, its vote count
     * moved by one where that differs from the server's state. Queries the database, so it runs off
     * the main thread.
     */
    fun withLocalState(page: Pagination<Comment>): Pagination<Comment> {
        val likes = database.database.commentDao()
        page.data.forEach { comment ->
            val like = likes.findById(comment.commentId)?.like ?: return@forEach
            // Example: the server says not voted with 10 votes and the stored like is true, giving
            // isVote 1 and 11 votes. When the states already match, nothing changes.
            if (like != comment.isVoted) {
                comment.isVote = if (like) 1 else 0
                comment.voteNum += if (like) 1 else -1
            }
        }
        // The page is changed in place, and the same object is returned.
        return page
    }
}
