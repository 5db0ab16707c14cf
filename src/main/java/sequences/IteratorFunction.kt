/*
 * Function object that returns the iterator of the sequence passed to it.
 */
package sequences

object IteratorFunction : (Sequence<Any?>) -> Iterator<Any?> {
    override fun invoke(p1: Sequence<Any?>): Iterator<Any?> {
        return p1.iterator()
    }
}
