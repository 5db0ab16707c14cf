/*
 * Lazily yields only the source elements that pass predicate. Each iterator keeps a single
 * look-ahead element, with state -1 meaning not yet looked up, 1 meaning nextItem is ready and 0
 * meaning the source is exhausted.
 */
package sequences

class FilteringSequence<T>(
    val source: Sequence<T>,
    val predicate: (T) -> Boolean
) : Sequence<T> {

    override fun iterator(): Iterator<T> = FilteringIterator()

    inner class FilteringIterator : Iterator<T> {

        private val iterator = source.iterator()

        private var state = -1

        private var nextItem: T? = null

        // Elements that fail the predicate are skipped
        private fun advance() {
            while (iterator.hasNext()) {
               val item = iterator.next()
                if(predicate(item)){
                    state = 1
                    nextItem = item
                    return
                }
            }
            // Reached only when the source is exhausted.
            state = 0
        }

        override fun hasNext(): Boolean {
            if (state == -1) advance()
            return state == 1
        }

        override fun next(): T {
            if (state == -1) advance()
            if (state == 0) throw NoSuchElementException()
            val result = nextItem
            // Clearing the reference stops the iterator from holding the element after it has been
            // returned.
            nextItem = null
            // Resetting to -1 makes the next hasNext or next call search the source again.
            state = -1
            @Suppress("UNCHECKED_CAST")
            return result as T
        }
    }
}
