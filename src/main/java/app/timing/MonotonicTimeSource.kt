/*
 * Singleton that reads System.nanoTime() once, when first accessed, as an origin.
 */
package app.timing

object MonotonicTimeSource {
    val startNanos = System.nanoTime()

    override fun toString(): String =
        "TimeSource(System.nanoTime())"
}
