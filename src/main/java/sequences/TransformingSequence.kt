/*
 * Lazily passes each source element through transformer as it is requested. hasNext and exhaustion
 * come straight from the source iterator.
 */
package sequences

class TransformingSequence<T, R>(
    val source: Sequence<T>,
    val transformer: (T) -> R
) : Sequence<R> {

    override fun iterator(): Iterator<R> = object:Iterator<R> {

        val iterator = source.iterator()

        override fun hasNext(): Boolean = iterator.hasNext()

        override fun next(): R {
            return transformer(iterator.next())
        }
    }
}
