package property.delegate

import kotlin.reflect.KProperty

/**
 * Holds a value for a delegated property and lets subclasses react when it is set.
 */
abstract class ObservableProperty<V>(initialValue: V) {
    var value: V = initialValue

    operator fun getValue(thisRef: Any?, property: KProperty<*>): V = value

    fun setValue(newValue: V, property: KProperty<*>) {
        // afterChange runs while value still holds the old value, so subclasses can compare it
        // before it is replaced.
        afterChange(property)
        value = newValue
    }

    // Invoked before the new value is stored.
    open fun afterChange(property: KProperty<*>) {}
}
