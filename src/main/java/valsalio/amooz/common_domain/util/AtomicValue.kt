/*
 * Runs each modify block while holding one Mutex, so blocks given to one instance never overlap.
 */
package valsalio.amooz.common_domain.util

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class AtomicValue<T>(initialValue: T) {
    private val mutex = Mutex()
    private val value: T = initialValue
    suspend fun modify(block: (T) -> Unit) {
        mutex.withLock {
            block(value)
        }
    }
}
