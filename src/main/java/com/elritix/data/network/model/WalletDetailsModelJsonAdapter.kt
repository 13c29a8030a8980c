/*
 * Converts WalletDetailsModel to and from JSON with Moshi, sharing int, long and string adapters
 * across its eight properties. fromJson accepts keys in any order, skips unknown ones, and clears
 * one mask bit for each property it reads. The final mask selects the public constructor when
 * every key was present, and otherwise a reflected defaults constructor that fills in the rest.
 * toJson writes all eight keys in declaration order. The defaults constructor is cached in a
 * volatile field, so the reflective lookup normally happens once per adapter.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class WalletDetailsModelJsonAdapter(moshi: Moshi) : JsonAdapter<WalletDetailsModel>() {
  /**
   * The key order fixes the index that selectName returns, from id at 0 to title at 7, and each
   * index's branch clears the mask bit with the same number.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "user_id", "target_id",
      "gold_num", "cash_num", "timeline", "client_time", "title")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "goldNum")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "clientTime")

  @Volatile
  private var constructorRef: Constructor<WalletDetailsModel>? = null

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("WalletDetailsModel").append(')') }

  override fun fromJson(reader: JsonReader): WalletDetailsModel {
    // Numeric locals start at 0 rather than null because they are passed to newInstance for
    // primitive parameters, where a null would fail to unbox; the value is ignored while its mask
    // bit stays set.
    var id: Int? = 0
    var userId: Int? = 0
    var targetId: Int? = 0
    var goldNum: String? = null
    var cashNum: String? = null
    var timeline: Int? = 0
    var clientTime: Long? = 0L
    var title: String? = null
    // All 32 bits start set, meaning every property still needs its default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for a non-null property throws the exception from Util.missingProperty
        // instead of being stored, and a repeated key simply overwrites the earlier value.
        0 -> { id = intAdapter.fromJson(reader) ?: throw
            Util.missingProperty("id", "id", reader)
            mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> { userId = intAdapter.fromJson(reader) ?:
            throw Util.missingProperty("userId", "user_id", reader)
            mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> { targetId = intAdapter.fromJson(reader) ?:
            throw Util.missingProperty("targetId", "target_id", reader)
            mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> { goldNum = stringAdapter.fromJson(reader) ?:
            throw Util.missingProperty("goldNum", "gold_num", reader)
            mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> { cashNum = stringAdapter.fromJson(reader) ?:
            throw Util.missingProperty("cashNum", "cash_num", reader)
            mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> { timeline = intAdapter.fromJson(reader) ?: throw
            Util.missingProperty("timeline", "timeline", reader)
            mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> { clientTime = longAdapter.fromJson(reader) ?: throw
            Util.missingProperty("clientTime", "client_time", reader)
            mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> { title = stringAdapter.fromJson(reader) ?: throw
            Util.missingProperty("title", "title", reader)
            mask0 = mask0 and 0xffffff7f.toInt()
        }
        -1 -> {
          // An unrecognized key is consumed, both name and value, so the loop can move on to the
          // next member.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffff00 is the start value with bits 0 through 7 cleared, meaning all eight keys were
    // read. Example: an object without client_time leaves bit 6 set, giving 0xffffff40, and the
    // defaults constructor then uses 0 for clientTime.
    return if (mask0 == 0xffffff00.toInt()) {
      WalletDetailsModel(
        id = id!!,
        userId = userId!!,
        targetId = targetId!!,
        goldNum = goldNum!!,
        cashNum = cashNum!!,
        timeline = timeline!!,
        clientTime = clientTime!!,
        title = title!!
      )
    } else {
      // The parameter list is the eight property types followed by the mask int and the
      // DefaultConstructorMarker, for which null is passed.
      val localConstructor: Constructor<WalletDetailsModel> = this.constructorRef ?:
          WalletDetailsModel::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, String::class.java,
          String::class.java, Int::class.javaPrimitiveType, Long::class.javaPrimitiveType,
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
          .also { this.constructorRef = it }
      localConstructor.newInstance(
          id,
          userId,
          targetId,
          goldNum,
          cashNum,
          timeline,
          clientTime,
          title,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: WalletDetailsModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("user_id")
    intAdapter.toJson(writer, value_.userId)
    writer.name("target_id")
    intAdapter.toJson(writer, value_.targetId)
    writer.name("gold_num")
    stringAdapter.toJson(writer, value_.goldNum)
    writer.name("cash_num")
    stringAdapter.toJson(writer, value_.cashNum)
    writer.name("timeline")
    intAdapter.toJson(writer, value_.timeline)
    writer.name("client_time")
    longAdapter.toJson(writer, value_.clientTime)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.endObject()
  }
}
