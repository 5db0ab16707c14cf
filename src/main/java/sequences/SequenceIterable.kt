/*
 * Exposes a sequence as an Iterable, with each iterator call delegating to the sequence.
 */
package sequences

class SequenceIterable(val sequence: Sequence<Any?>) : Iterable<Any?> {

    override fun iterator(): Iterator<Any?> {
        return sequence.iterator()
    }
}
