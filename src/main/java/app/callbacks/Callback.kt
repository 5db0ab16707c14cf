/*
 * Listener contract for reporting a chosen string value and completion.
 */
package app.callbacks

interface Callback {
    fun onSelect(value: String)
    fun onFinish()
}
