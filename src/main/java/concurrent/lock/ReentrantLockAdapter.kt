/*
 * Adapts a Lock, by default a new ReentrantLock, to Lockable by delegation.
 */
package concurrent.lock

import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.ReentrantLock

internal open class ReentrantLockAdapter(val lock: Lock = ReentrantLock()) : Lockable {
    override fun lock() = lock.lock()
    /**
     * Final, so subclasses may override lock but not unlock.
     */
    final override fun unlock() = lock.unlock()
}
