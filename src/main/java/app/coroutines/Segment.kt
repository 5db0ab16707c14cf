/*
 * Linked-list segment whose removal state lives in one atomic int: pointer count from bit 16 up,
 * cleaned slots below. It counts as removed when no pointers remain, every slot is cleaned and it
 * is not the tail; acquirePointer refuses such a segment.
 */
package app.coroutines

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater

abstract class Segment<N : Segment<N>>(
    @JvmField val segmentId: Long,
    prev: N?,
    pointers: Int
) : ListNode<N>(prev) {
    final override val isRemoved: Boolean get() = cleanedAndPointers == numberOfSlots() && !isTail

    // Upper bits count pointers, lower bits count cleaned slots
    @Volatile
    private var cleanedAndPointers: Int = pointers shl 16

    abstract fun numberOfSlots(): Int

    fun acquirePointer(): Boolean {
        while (true) {
            val current = cleanedAndPointers
            if (current == numberOfSlots() && !isTail) return false
            // Adding 65536 (1 shl 16) raises the pointer count by one; a failed CAS rereads and
            // retries.
            if (cleanedAndPointersUpdater.compareAndSet(this, current, current + 65536)) return true
        }
    }

    fun releasePointer(): Boolean = cleanedAndPointersUpdater.addAndGet(this, -65536) == numberOfSlots() && !isTail

    companion object {
        @JvmField
        val cleanedAndPointersUpdater: AtomicIntegerFieldUpdater<Segment<*>> =
            AtomicIntegerFieldUpdater.newUpdater(Segment::class.java, "cleanedAndPointers")
    }
}
