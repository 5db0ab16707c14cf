/*
 * Contract for objects that callers can lock and later unlock.
 */
package concurrent.lock

interface Lockable {
    fun lock()
    fun unlock()
}
