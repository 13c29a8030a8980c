/*
 * Immutable record of one proofreading entry: its content, status, creation time, vote count and
 * the posting user's id, nickname and avatar.
 */
package app.model2

data class ProofreadInfo(
    val createTime: Long,
    val id: Int,
    val isVote: Int,
    val proofreadContent: String,
    val status: Int,
    val userAvatar: String,
    val userId: Int,
    val userNick: String,
    val voteNum: Int
)
