/*
 * Converts between JSON objects and GoogleDnsModel for Moshi, using the same scheme as the
 * AnswerModel adapter but over nine keys. fromJson fills locals from whichever keys appear and
 * tracks the keys seen in a bit mask. Question and Answer arrays go to a list adapter whose
 * elements use whatever adapter Moshi resolves for AnswerModel. A full mask uses the normal
 * constructor; otherwise a cached reflective defaults constructor fills the gaps. toJson writes
 * every key unconditionally.
 */
package com.elritix.common.httpdns.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GoogleDnsModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GoogleDnsModel>() {
    /**
     * The position in this list is the index selectName returns, so it must stay aligned with the
     * when branches and the mask bits, from Status at 0 to Comment at 8.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("Status", "TC", "RD", "RA", "AD",
        "CD", "Question", "Answer", "Comment")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
        emptySet(), "status")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
        emptySet(), "tc")

    /**
     * Question and Answer share this one adapter, which parses a JSON array element by element.
     */
    private val listOfAnswerModelAdapter: JsonAdapter<List<AnswerModel>> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
        AnswerModel::class.java), emptySet(), "question")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "comment")

    /**
     * This uses the same lazily cached defaults-constructor lookup as the AnswerModel adapter,
     * with the same possibility of duplicate first lookups.
     */
    @Volatile
    private var constructorRef: Constructor<GoogleDnsModel>? = null

    override fun fromJson(reader: JsonReader): GoogleDnsModel? {
        var status: Int = 0
        var truncated: Boolean = false
        var recursionDesired: Boolean = false
        var recursionAvailable: Boolean = false
        var authenticatedData: Boolean = false
        var checkingDisabled: Boolean = false
        var question: List<AnswerModel>? = null
        var answer: List<AnswerModel>? = null
        var comment: String? = null
        // Bits 0 to 8 map to Status, TC, RD, RA, AD, CD, Question, Answer and Comment. A read
        // clears its bit, so the bits left set mark the properties to default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unrecognised keys are dropped together with their values, so extra fields in
                    // a response don't stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    status = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
                        "Status", reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    truncated = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tc",
                        "TC", reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    recursionDesired = booleanAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("rd", "RD", reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    recursionAvailable = booleanAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("ra", "RA", reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    authenticatedData = booleanAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("ad", "AD", reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    checkingDisabled = booleanAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("cd", "CD", reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    // A null Question array throws rather than becoming an empty list; only an
                    // absent key gets the default.
                    question = listOfAnswerModelAdapter.fromJson(reader) ?: throw Util.unexpectedNull("question",
                        "Question", reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    answer = listOfAnswerModelAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("answer", "Answer", reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    comment = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("comment",
                        "Comment", reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
            }
        }
        reader.endObject()
        // 0xfffffe00 means all nine low bits were cleared, so every nullable local was assigned
        // and the !! assertions cannot fail.
        return if (mask0 == 0xfffffe00.toInt()) {
            GoogleDnsModel(
                status = status,
                tc = truncated,
                rd = recursionDesired,
                ra = recursionAvailable,
                ad = authenticatedData,
                cd = checkingDisabled,
                question = question!!,
                answer = answer!!,
                comment = comment!!
            )
        } else {
            // The parameter types follow the property order, then the int mask and the marker type
            // that Kotlin adds to its synthetic defaults constructor.
            val localConstructor: Constructor<GoogleDnsModel>? = this.constructorRef ?:
                GoogleDnsModel::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, List::class.java, List::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Example: a response without Comment ends with mask 0xffffff00. Only bit 8 is set, so
            // comment defaults to an empty string and the null passed for it is ignored. The final
            // null fills the marker slot.
            localConstructor!!.newInstance(
                status,
                truncated,
                recursionDesired,
                recursionAvailable,
                authenticatedData,
                checkingDisabled,
                question,
                answer,
                comment,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: GoogleDnsModel?) {
        // Null input is refused here; wrapping the adapter with nullSafe() handles null instead.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Status")
        this.intAdapter.toJson(writer, value.status)
        writer.name("TC")
        this.booleanAdapter.toJson(writer, value.tc)
        writer.name("RD")
        this.booleanAdapter.toJson(writer, value.rd)
        writer.name("RA")
        this.booleanAdapter.toJson(writer, value.ra)
        writer.name("AD")
        this.booleanAdapter.toJson(writer, value.ad)
        writer.name("CD")
        this.booleanAdapter.toJson(writer, value.cd)
        writer.name("Question")
        // Lists are written in full even when empty, so the output always has all nine keys.
        this.listOfAnswerModelAdapter.toJson(writer, value.question)
        writer.name("Answer")
        this.listOfAnswerModelAdapter.toJson(writer, value.answer)
        writer.name("Comment")
        this.stringAdapter.toJson(writer, value.comment)
        writer.endObject()
    }

    /**
     * 36 matches the length of the text built and only presizes the buffer.
     */
    override fun toString(): String = buildString(36) {
            append("GeneratedJsonAdapter(").append("GoogleDnsModel").append(')')
        }
}
