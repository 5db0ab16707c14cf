/*
 * Declares factories for SyncStorage's state lock, gates and condition, plus semaphores and sync
 * tasks. Write and read gates take key lambdas with no arguments, and the mapped gates take
 * one-argument key lambdas.
 */
package concurrent.lock

import syncstate.WaitQueue

interface SyncStateFactory {
    fun createStateLock(): SyncStorage.StateLock

    fun createWriteGate(key: () -> Any?): SyncStorage.WriteGate

    fun createReadGate(key: () -> Any?): SyncStorage.ReadGate

    fun createMappedGate(key: (Any?) -> Any?): SyncStorage.MappedGate

    fun createMappedReadGate(key: (Any?) -> Any?): SyncStorage.MappedReadGate

    fun createCondition(): SyncStorage.Condition

    fun createSemaphore(takeSupplier: () -> Any?): SyncSemaphore

    fun createSyncTask(
        taskLock: TaskLock,
        waiterLock: WaitQueue.Waiter,
        syncKey: SyncKey
    ): SyncTask
}
