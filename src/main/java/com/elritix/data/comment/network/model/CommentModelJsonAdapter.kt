/*
 * Converts CommentModel to and from JSON with Moshi, one key at a time. The constructor fetches
 * one shared adapter per value type from the Moshi instance. fromJson matches each incoming name
 * against options by index, keeps the value in a local, and builds the model once the object
 * closes, filling defaults for keys never seen. toJson writes all twenty-four keys back in the
 * same order. Replies are read and written through a list adapter of CommentModel itself, so
 * nested threads recurse through whatever adapter Moshi resolves for that type.
 */
package com.elritix.data.comment.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class CommentModelJsonAdapter(moshi: Moshi) : JsonAdapter<CommentModel>() {
    /**
     * Index order here is the contract with the when in fromJson: selectName returns the position
     * of a matched name, e.g. "user_id" gives 6. Inserting or moving a name without renumbering
     * the branches sends values to the wrong property.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("comment_id", "comment_type", "comment_target", "comment_top", "comment_good", "parent_id", "user_id", "comment_title", "comment_content", "comment_timeseconds", "comment_time", "comment_sender", "vote_num", "is_vote", "user_nick", "user_avatar", "is_vip", "is_author", "discount_vip", "chapter", "reply", "books", "user_vip_level", "user_vip_type")

    /**
     * One Int adapter serves all thirteen integer properties, whatever property the last argument
     * names.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "commentId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "commentTitle")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "isVip")

    private val nullableCommentChapterModelAdapter: JsonAdapter<CommentChapterModel> = moshi.adapter(CommentChapterModel::class.java, emptySet(), "chapter")

    /**
     * Built from List<CommentModel>, so each element is read by the adapter Moshi supplies for
     * CommentModel, which is what lets replies contain their own replies.
     */
    private val nullableListOfCommentModelAdapter: JsonAdapter<List<CommentModel>> = moshi.adapter(Types.newParameterizedType(List::class.java, CommentModel::class.java), emptySet(), "replay")

    private val nullableCommentBookModelAdapter: JsonAdapter<CommentBookModel> = moshi.adapter(CommentBookModel::class.java, emptySet(), "commentBook")

    /**
     * Reads one JSON object in a single pass. Key order in the input does not matter, and if a key
     * repeats, the later value overwrites the earlier one.
     */
    override fun fromJson(reader: JsonReader): CommentModel {
        // Null in these locals means the key has not been read yet. The constructor call at the
        // end turns that into a fallback, so {"comment_id": 5} yields commentId 5 with every other
        // number 0.
        var commentId: Int? = null
        var commentType: Int? = null
        var commentTarget: Int? = null
        var commentTop: Int? = null
        var commentGood: Int? = null
        var parentId: Int? = null
        var userId: Int? = null
        var commentTitle: String? = null
        var commentContent: String? = null
        var commentTimeSeconds: Int? = null
        var commentTime: String? = null
        var commentSender: Int? = null
        var voteNum: Int? = null
        var isVote: Int? = null
        var userNick: String? = null
        var userAvatar: String? = null
        var isVip: Boolean? = null
        var isAuthor: Boolean? = null
        var discountVip: Boolean? = null
        // chapter and books start null and stay null whether their key is missing or holds JSON
        // null.
        var chapter: CommentChapterModel? = null
        // A missing "reply" gives an empty list, an explicit null stays null
        var replay: List<CommentModel>? = listOf()
        var books: CommentBookModel? = null
        var userVipLevel: Int? = null
        var userVipType: Int? = null

        // beginObject fails unless the next token opens an object, so a top-level array or plain
        // value is rejected before any property is read.
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // For the non-null properties, a JSON null ends parsing with an exception instead
                // of taking the fallback that a missing key would get.
                0 -> commentId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("commentId", "comment_id", reader)
                1 -> commentType = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "comment_type", reader)
                2 -> commentTarget = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("target", "comment_target", reader)
                3 -> commentTop = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("top", "comment_top", reader)
                4 -> commentGood = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("good", "comment_good", reader)
                5 -> parentId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("parentId", "parent_id", reader)
                6 -> userId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId", "user_id", reader)
                7 -> commentTitle = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("commentTitle", "comment_title", reader)
                8 -> commentContent = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("commentContent", "comment_content", reader)
                9 -> commentTimeSeconds = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("commentTimeSeconds", "comment_timeseconds", reader)
                10 -> commentTime = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("commentTime", "comment_time", reader)
                11 -> commentSender = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sender", "comment_sender", reader)
                12 -> voteNum = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("voteNum", "vote_num", reader)
                13 -> isVote = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isVote", "is_vote", reader)
                14 -> userNick = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userNick", "user_nick", reader)
                15 -> userAvatar = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userAvatar", "user_avatar", reader)
                16 -> isVip = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isVip", "is_vip", reader)
                17 -> isAuthor = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isAuthor", "is_author", reader)
                18 -> discountVip = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("discountVip", "discount_vip", reader)
                19 -> chapter = nullableCommentChapterModelAdapter.fromJson(reader)
                20 -> replay = nullableListOfCommentModelAdapter.fromJson(reader)
                21 -> books = nullableCommentBookModelAdapter.fromJson(reader)
                22 -> userVipLevel = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userVipLevel", "user_vip_level", reader)
                23 -> userVipType = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userVipType", "user_vip_type", reader)
                -1 -> {
                    // Unknown keys are dropped. Skipping both the name and its whole value, nested
                    // objects included, leaves the reader on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Closing the object here lets a caller that is parsing a list of replies continue with
        // the next element.
        reader.endObject()
        // Every argument is passed explicitly, so the class's own defaults never apply on this
        // path. The fallbacks after ?: repeat them, and changing a default in CommentModel alone
        // does not change what parsing produces.
        return CommentModel(
                commentId = commentId ?: 0,
                type = commentType ?: 0,
                target = commentTarget ?: 0,
                top = commentTop ?: 0,
                good = commentGood ?: 0,
                parentId = parentId ?: 0,
                userId = userId ?: 0,
                commentTitle = commentTitle ?: "",
                commentContent = commentContent ?: "",
                commentTimeSeconds = commentTimeSeconds ?: 0,
                commentTime = commentTime ?: "",
                sender = commentSender ?: 0,
                voteNum = voteNum ?: 0,
                isVote = isVote ?: 0,
                userNick = userNick ?: "",
                userAvatar = userAvatar ?: "",
                isVip = isVip ?: false,
                isAuthor = isAuthor ?: false,
                discountVip = discountVip ?: false,
                chapter = chapter,
                replay = replay,
                commentBook = books,
                userVipLevel = userVipLevel ?: 0,
                userVipType = userVipType ?: 0
        )
    }

    /**
     * Writes every property, always all twenty-four keys, in the same order as options.
     */
    override fun toJson(writer: JsonWriter, value_: CommentModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("comment_id")
        intAdapter.toJson(writer, value_.commentId)
        writer.name("comment_type")
        intAdapter.toJson(writer, value_.type)
        writer.name("comment_target")
        intAdapter.toJson(writer, value_.target)
        writer.name("comment_top")
        intAdapter.toJson(writer, value_.top)
        writer.name("comment_good")
        intAdapter.toJson(writer, value_.good)
        writer.name("parent_id")
        intAdapter.toJson(writer, value_.parentId)
        writer.name("user_id")
        intAdapter.toJson(writer, value_.userId)
        writer.name("comment_title")
        stringAdapter.toJson(writer, value_.commentTitle)
        writer.name("comment_content")
        stringAdapter.toJson(writer, value_.commentContent)
        writer.name("comment_timeseconds")
        intAdapter.toJson(writer, value_.commentTimeSeconds)
        writer.name("comment_time")
        stringAdapter.toJson(writer, value_.commentTime)
        writer.name("comment_sender")
        intAdapter.toJson(writer, value_.sender)
        writer.name("vote_num")
        intAdapter.toJson(writer, value_.voteNum)
        writer.name("is_vote")
        intAdapter.toJson(writer, value_.isVote)
        writer.name("user_nick")
        stringAdapter.toJson(writer, value_.userNick)
        writer.name("user_avatar")
        stringAdapter.toJson(writer, value_.userAvatar)
        writer.name("is_vip")
        booleanAdapter.toJson(writer, value_.isVip)
        writer.name("is_author")
        booleanAdapter.toJson(writer, value_.isAuthor)
        writer.name("discount_vip")
        booleanAdapter.toJson(writer, value_.discountVip)
        writer.name("chapter")
        nullableCommentChapterModelAdapter.toJson(writer, value_.chapter)
        writer.name("reply")
        // Writing reply recurses: each reply is written by the CommentModel adapter, including its
        // own replies.
        nullableListOfCommentModelAdapter.toJson(writer, value_.replay)
        writer.name("books")
        nullableCommentBookModelAdapter.toJson(writer, value_.commentBook)
        writer.name("user_vip_level")
        intAdapter.toJson(writer, value_.userVipLevel)
        writer.name("user_vip_type")
        intAdapter.toJson(writer, value_.userVipType)
        writer.endObject()
    }

    override fun toString(): String {
        // Capacity 34 is the exact length of the result: "GeneratedJsonAdapter(" has 21
        // characters, "CommentModel" 12 and ")" 1.
        return buildString(34) {
            append("GeneratedJsonAdapter(").append("CommentModel").append(')')
        }
    }
}
