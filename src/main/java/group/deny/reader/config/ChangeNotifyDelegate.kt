/*
 * Property delegate that calls onChanged after an assignment, but only when the new value differs
 * from the old one by equals.
 */
package group.deny.reader.config

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

/**
 * 没有什么特殊作用，只是 value 变化后会执行一定逻辑
 */
class ChangeNotifyDelegate<T>(
    private val onChanged: () -> Unit,
    initialValue: T
) : ObservableProperty<T>(initialValue) {

    override fun afterChange(property: KProperty<*>, oldValue: T, newValue: T) {
        if (oldValue != newValue) {
            onChanged()
        }
    }
}
