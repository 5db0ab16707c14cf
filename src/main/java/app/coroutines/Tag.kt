/*
 * Holds a text label that prints wrapped in angle brackets.
 */
package app.coroutines

class Tag(@JvmField val text: String) {
    override fun toString(): String = "<$text>"
}
