package com.elritix.data.comment

import app.model2.Message
import com.elritix.common.network.model.MessageModel

/**
 * Maps a [MessageModel] to a [Message] domain object.
 *
 * This is a generic mapper used for operations that return a simple message response.
 */
internal object DeleteCommentMapper : (MessageModel) -> Message {
    /**
     * Passes the server message through unchanged; delete results carry no other data to map.
     */
    override fun invoke(it: MessageModel): Message = it.toMessage()
}
