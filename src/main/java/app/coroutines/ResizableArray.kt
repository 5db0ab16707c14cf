/*
 * Growable array of atomic slots: reads beyond the end return null, and writes beyond the end copy
 * into a larger array published via the volatile field.
 */
package app.coroutines

import java.util.concurrent.atomic.AtomicReferenceArray

class ResizableArray<T>(initialCapacity: Int) {
    @Volatile
    private var array = AtomicReferenceArray<T>(initialCapacity)

    public fun size(): Int = array.length()

    public fun getOrNull(index: Int): T? {
        val a = array 
        return if (index < a.length()) a[index] else null
    }

    public fun setAndGrow(index: Int, value: T) {
        var a = array 
        if (index < a.length()) {
            a[index] = value
        } else {
            // New length is max(index + 1, double the old): length 4 and index 9 give 10.
            a = AtomicReferenceArray<T>(maxOf(index + 1, a.length() * 2)).also {
                for (i in 0 until a.length()) {
                    it[i] = a[i]
                }
                it[index] = value
            }
            array = a
        }
    }
}
