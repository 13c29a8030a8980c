/*
 * Converts BookNameModel to and from a JSON object whose only key is "book_name". fromJson reads
 * that key into a local and records that it was seen by clearing a bit in mask0. If the key was
 * seen, it calls the ordinary constructor. If not, it uses a constructor found by reflection and
 * cached in constructorRef. toJson writes the single key back.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

public class BookNameModelJsonAdapter(moshi: Moshi) : JsonAdapter<BookNameModel>() {
  public override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(")
      append("BookNameModel")
      append(')')
  }

  private val options: JsonReader.Options = JsonReader.Options.of("book_name")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "bookName")

  @Volatile
  private var constructorRef: Constructor<BookNameModel>? = null

  public override fun fromJson(reader: JsonReader): BookNameModel {
    var bookName: String? = null
    // Every bit starts set, and bit 0 is cleared only when book_name is read, so a value of -1
    // after the loop means the key never appeared.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit JSON null fails here instead of falling back to a default.
          bookName = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("bookName", "book_name", reader)
          mask0 = mask0 and (1 shl 0).inv()
        }
      }
    }
    reader.endObject()

    // 0xfffffffe is -1 with only bit 0 cleared, which means book_name was present.
    if (mask0 == 0xfffffffe.toInt()) {
      return BookNameModel(
          bookName = bookName as String
      )
    } else {
      val localConstructor: Constructor<BookNameModel> = this.constructorRef ?:
          BookNameModel::class.java.getDeclaredConstructor(String::class.java, Int::class.java,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
          bookName,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: BookNameModel?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("book_name")
    stringAdapter.toJson(writer, value_.bookName)
    writer.endObject()
  }
}
