/*
 * Converts BookRecommendItemModel to and from a JSON object with fifteen snake_case keys. fromJson
 * walks the object once, matching each key to an index through options, decoding the value with a
 * per-type adapter taken from the shared Moshi instance, and clearing that index's bit in mask0.
 * After the loop the mask decides the path: the primary constructor is called when all fifteen
 * keys arrived, otherwise the reflective defaults constructor is called with the mask so that
 * absent properties take their declared defaults. toJson writes every property under the same
 * keys.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.elritix.common.network.model.ImageModel
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

public class BookRecommendItemModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<BookRecommendItemModel>() {
  public override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(")
      append("BookRecommendItemModel")
      append(')')
  }

  /**
   * selectName returns a name's position in this list, so this order must match the when branches
   * and the bit numbers in fromJson; for example, "book_cover" is index 8 and bit 8.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "book_id",
      "event_id", "prize_id", "prize_value", "free_end_time", "free_time_limit", "book_name",
      "book_cover", "book_score", "book_status", "book_status_name", "receive_method",
      "subclass_name", "receive_status")

  /**
   * One adapter decodes and encodes all nine Int properties, and stringAdapter likewise serves all
   * three String properties.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "type")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "freeEndTime")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")

  /**
   * This is the only adapter whose result is not null-checked, since cover is the only nullable
   * property.
   */
  private val nullableImageModelAdapter: JsonAdapter<ImageModel?> =
      moshi.adapter(ImageModel::class.java, emptySet(), "cover")

  private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.java, emptySet(), "score")

  /**
   * Caches the reflective constructor after its first lookup. Volatile makes a value written by
   * one thread visible to others, and two threads racing here only repeat the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<BookRecommendItemModel>? = null

  public override fun fromJson(reader: JsonReader): BookRecommendItemModel {
    // Number locals start at the same values as the declared defaults, while Strings start null.
    // Whatever sits in a local whose key was absent is still passed to the defaults constructor,
    // and the mask tells that constructor to use the default instead.
    var type: Int? = 0
    var id: Int? = 0
    var eventId: Int? = 0
    var prizeId: Int? = 0
    var prizeValue: Int? = 0
    var freeEndTime: Long? = 0L
    var freeTimeLimit: Int? = 0
    var name: String? = null
    var cover: ImageModel? = null
    var score: Float? = 0f
    var status: Int? = 0
    var bookStatusName: String? = null
    var receiveMethod: Int? = 0
    var className: String? = null
    var receiveStatus: Int? = 0
    // Bits 0 to 14 track the fifteen keys: each starts set and is cleared when its key is read,
    // while bits 15 to 31 stay set.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A JSON null for any non-nullable property throws instead of falling back to its
          // default.
          type = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
              reader)
          mask0 = mask0 and (1 shl 0).inv()
        }
        1 -> {
          id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "book_id", reader)
          mask0 = mask0 and (1 shl 1).inv()
        }
        2 -> {
          eventId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("eventId", "event_id",
              reader)
          mask0 = mask0 and (1 shl 2).inv()
        }
        3 -> {
          prizeId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("prizeId", "prize_id",
              reader)
          mask0 = mask0 and (1 shl 3).inv()
        }
        4 -> {
          prizeValue = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("prizeValue",
              "prize_value", reader)
          mask0 = mask0 and (1 shl 4).inv()
        }
        5 -> {
          freeEndTime = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("freeEndTime",
              "free_end_time", reader)
          mask0 = mask0 and (1 shl 5).inv()
        }
        6 -> {
          freeTimeLimit = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("freeTimeLimit",
              "free_time_limit", reader)
          mask0 = mask0 and (1 shl 6).inv()
        }
        7 -> {
          name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "book_name",
              reader)
          mask0 = mask0 and (1 shl 7).inv()
        }
        8 -> {
          // A JSON null is accepted here and still clears bit 8, giving the same null as an absent
          // key.
          cover = nullableImageModelAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 8).inv()
        }
        9 -> {
          score = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("score", "book_score",
              reader)
          mask0 = mask0 and (1 shl 9).inv()
        }
        10 -> {
          status = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "book_status",
              reader)
          mask0 = mask0 and (1 shl 10).inv()
        }
        11 -> {
          bookStatusName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bookStatusName",
              "book_status_name", reader)
          mask0 = mask0 and (1 shl 11).inv()
        }
        12 -> {
          receiveMethod = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("receiveMethod",
              "receive_method", reader)
          mask0 = mask0 and (1 shl 12).inv()
        }
        13 -> {
          className = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("className",
              "subclass_name", reader)
          mask0 = mask0 and (1 shl 13).inv()
        }
        14 -> {
          receiveStatus = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("receiveStatus",
              "receive_status", reader)
          mask0 = mask0 and (1 shl 14).inv()
        }
      }
    }
    reader.endObject()

    // 0xffff8000 has exactly bits 0 to 14 cleared, so it matches only when all fifteen keys were
    // read. If only book_score is missing, bit 9 stays set, mask0 is 0xffff8200 and decoding takes
    // the reflective path.
    if (mask0 == 0xffff8000.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return BookRecommendItemModel(
          type = type as Int,
          id = id as Int,
          eventId = eventId as Int,
          prizeId = prizeId as Int,
          prizeValue = prizeValue as Int,
          freeEndTime = freeEndTime as Long,
          freeTimeLimit = freeTimeLimit as Int,
          name = name as String,
          cover = cover,
          score = score as Float,
          status = status as Int,
          bookStatusName = bookStatusName as String,
          receiveMethod = receiveMethod as Int,
          className = className as String,
          receiveStatus = receiveStatus as Int
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<BookRecommendItemModel> = this.constructorRef ?:
          BookRecommendItemModel::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, Long::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          String::class.java, ImageModel::class.java, Float::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType,
          String::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          // Stored so later decodes skip the lookup. The parameter types are the fifteen
          // properties in declaration order, then an Int for the mask, then the marker type.
          this.constructorRef = it
      }
      // Arguments follow that same order: mask0 marks which ones to replace with defaults, and the
      // trailing null fills the marker parameter.
      return localConstructor.newInstance(
          type,
          id,
          eventId,
          prizeId,
          prizeValue,
          freeEndTime,
          freeTimeLimit,
          name,
          cover,
          score,
          status,
          bookStatusName,
          receiveMethod,
          className,
          receiveStatus,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: BookRecommendItemModel?): Unit {
    // Null values are refused here; wrapping the adapter with nullSafe() handles null before this
    // method runs.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    // Every key is written even when its value equals the default, in the same order as options.
    writer.beginObject()
    writer.name("type")
    intAdapter.toJson(writer, value_.type)
    writer.name("book_id")
    intAdapter.toJson(writer, value_.id)
    writer.name("event_id")
    intAdapter.toJson(writer, value_.eventId)
    writer.name("prize_id")
    intAdapter.toJson(writer, value_.prizeId)
    writer.name("prize_value")
    intAdapter.toJson(writer, value_.prizeValue)
    writer.name("free_end_time")
    longAdapter.toJson(writer, value_.freeEndTime)
    writer.name("free_time_limit")
    intAdapter.toJson(writer, value_.freeTimeLimit)
    writer.name("book_name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("book_cover")
    nullableImageModelAdapter.toJson(writer, value_.cover)
    writer.name("book_score")
    floatAdapter.toJson(writer, value_.score)
    writer.name("book_status")
    intAdapter.toJson(writer, value_.status)
    writer.name("book_status_name")
    stringAdapter.toJson(writer, value_.bookStatusName)
    writer.name("receive_method")
    intAdapter.toJson(writer, value_.receiveMethod)
    writer.name("subclass_name")
    stringAdapter.toJson(writer, value_.className)
    writer.name("receive_status")
    intAdapter.toJson(writer, value_.receiveStatus)
    writer.endObject()
  }
}
