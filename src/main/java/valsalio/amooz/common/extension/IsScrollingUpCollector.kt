/*
 * Turns a stream of (index, offset) pairs into a produced Boolean that is true while movement goes
 * toward lower positions. Both refs hold the previous pair between emissions.
 */
package valsalio.amooz.common.extension

import androidx.compose.runtime.ProduceStateScope
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

internal class IsScrollingUpCollector(private val lastIndex: Ref.IntRef, private val lastScroll: Ref.IntRef, private val produceScope: ProduceStateScope<Boolean>) :
    FlowCollector<Pair<Int, Int>> {
    override suspend fun emit(value: Pair<Int, Int>) {
        val index = value.first
        val scroll = value.second
        // Repeated pairs are skipped, so the last direction stays. For example, (3, 40) to (3, 10)
        // gives true, and (3, 10) to (4, 0) gives false.
        if (index != lastIndex.element || scroll != lastScroll.element) {
            produceScope.value = index < lastIndex.element || (index == lastIndex.element && scroll < lastScroll.element)
            lastIndex.element = index
            lastScroll.element = scroll
        }
    }
}
