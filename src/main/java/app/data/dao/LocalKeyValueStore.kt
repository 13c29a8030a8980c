/*
 * Declares storage addressed by a key and group pair. Whole rows travel as PaymentOrderEntity,
 * while putValue and getValueAt take and return plain strings.
 */
package app.data.dao

import entity.PaymentOrderEntity

interface LocalKeyValueStore {
    fun findValue(key: String, group: String): PaymentOrderEntity?

    fun removeValue(key: String, group: String)

    fun getValueAt(time: Long, key: String, group: String): String?

    fun putValue(key: String, group: String, value: String)

    fun getAll(): java.util.ArrayList<*>

    fun saveValue(item: PaymentOrderEntity)
}
