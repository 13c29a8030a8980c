/*
 * Converts BindAccountModel to and from a JSON object that holds a single accounts array, decoded
 * through a list adapter for AccountListModel elements. fromJson ignores unknown keys, rejects an
 * explicit null for accounts, and records in a one-bit mask whether the key was seen. That mask
 * decides between the plain constructor and a cached default-arguments constructor.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import java.lang.reflect.Constructor

class BindAccountModelJsonAdapter(moshi: Moshi) : JsonAdapter<BindAccountModel>() {
    /**
     * Caches the reflective constructor lookup; concurrent first calls just repeat it.
     */
    @Volatile
    private var constructorRef: Constructor<BindAccountModel>? = null

    private val options: JsonReader.Options = JsonReader.Options.of(*arrayOf("accounts"))

    private val listOfAccountListModelAdapter: JsonAdapter<List<AccountListModel>> = moshi.adapter(Types.newParameterizedType(List::class.java, AccountListModel::class.java), emptySet(), "accounts")

    override fun fromJson(reader: JsonReader): BindAccountModel {
        reader.beginObject()
        var accounts: List<AccountListModel>? = null
        // Each bit that is cleared marks a property that was read from the JSON.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    accounts = this.listOfAccountListModelAdapter.fromJson(reader)
                            ?: throw com.squareup.moshi.internal.Util.missingProperty("accounts", "accounts", reader)
                    // Clears bit 0, the only tracked property, so a present key leaves the mask at
                    // 0xfffffffe.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                else -> {
                }
            }
        }
        reader.endObject()
        // The property was present: use the primary constructor; otherwise let the
        // synthetic default-arguments constructor fill it in.
        if (mask0 == 0xfffffffe.toInt()) {
            return BindAccountModel(
                    accounts = accounts as List<AccountListModel>
            )
        } else {
            // Reached only when accounts was absent and the mask is still -1, so the constructor
            // supplies emptyList() and ignores the null passed for accounts.
            val localConstructor: Constructor<BindAccountModel> = this.constructorRef
                    ?: BindAccountModel::class.java.getDeclaredConstructor(
                            List::class.java, Integer.TYPE, com.squareup.moshi.internal.Util.DEFAULT_CONSTRUCTOR_MARKER
                    ).also { this.constructorRef = it }
            return localConstructor.newInstance(accounts, mask0, null)
        }
    }

    /**
     * Always writes the accounts key; a null model is rejected.
     */
    override fun toJson(writer: JsonWriter, value_: BindAccountModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("accounts")
        this.listOfAccountListModelAdapter.toJson(writer, value_.accounts)
        writer.endObject()
    }

    override fun toString(): String {
        // Capacity 38 equals the length of the appended text.
        val stringBuilder: StringBuilder = StringBuilder(38)
        stringBuilder.append("GeneratedJsonAdapter(BindAccountModel)")
        return stringBuilder.toString()
    }
}
