/*
 * Shows two coroutines adding 3 and removing element 2 through AtomicValue; either run order
 * leaves the list as [1, 3].
 */
@file:JvmName("AtomicValueKt")

package valsalio.amooz.common_domain.util

import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

private suspend fun sampleUsage(){
    val items = mutableListOf(1, 2)
val atomicItems = AtomicValue(items)

coroutineScope {
    async {
        atomicItems.modify { it.add(3) }
    }
    async {
        atomicItems.modify { it.remove(2) }
    }
}
}
