/*
 * Converts VoteMonTicketModel to and from JSON with Moshi, passing each value to a string or int
 * adapter obtained from the Moshi instance. While reading, a bit mask records which keys appeared.
 * When both keys appeared, the public constructor is called. Otherwise the Kotlin defaults
 * constructor is found by reflection, cached, and given the mask so that absent properties take
 * their declared defaults. Writing always emits both keys in a fixed order.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class VoteMonTicketModelJsonAdapter(moshi: Moshi) : JsonAdapter<VoteMonTicketModel>() {
  /**
   * selectName returns 0 for book_month_ticket and 1 for user_month_ticket, matching the when
   * branches below, and returns -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("book_month_ticket",
      "user_month_ticket")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "bookMonthTicket")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "userMonthTicket")

  /**
   * Holds the defaults constructor, which is looked up on the first read that lacks a key and
   * reused afterwards; volatile so that a value stored by one thread is seen by other threads.
   */
  @Volatile
  private var constructorRef: Constructor<VoteMonTicketModel>? = null

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("VoteMonTicketModel").append(')') }

  override fun fromJson(reader: JsonReader): VoteMonTicketModel {
    var bookMonthTicket: String? = null
    var userMonthTicket: Int? = 0
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> { bookMonthTicket = stringAdapter.fromJson(reader) ?:
            throw Util.missingProperty("bookMonthTicket", "book_month_ticket", reader)
            mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> { userMonthTicket = intAdapter.fromJson(reader) ?:
            throw Util.missingProperty("userMonthTicket", "user_month_ticket", reader)
            mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A mask with bits 0 and 1 cleared means both keys were read. Example: when only
    // book_month_ticket is present the mask is 0xfffffffe, so the else branch runs, and the set
    // bit 1 tells the defaults constructor to use 0 for userMonthTicket.
    return if (mask0 == 0xfffffffc.toInt()) {
      VoteMonTicketModel(
        bookMonthTicket = bookMonthTicket!!,
        userMonthTicket = userMonthTicket!!
      )
    } else {
      val localConstructor: Constructor<VoteMonTicketModel> = this.constructorRef ?:
          VoteMonTicketModel::class.java.getDeclaredConstructor(String::class.java,
          Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      localConstructor.newInstance(
          bookMonthTicket,
          userMonthTicket,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: VoteMonTicketModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("book_month_ticket")
    stringAdapter.toJson(writer, value_.bookMonthTicket)
    writer.name("user_month_ticket")
    intAdapter.toJson(writer, value_.userMonthTicket)
    writer.endObject()
  }
}
