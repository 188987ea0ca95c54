/*
 * A flow collector that sets hasUserScrolled to true on any positive Int. Zero or negative values
 * leave it unchanged, and it is never reset here.
 */
package valsalio.amooz.common.extension

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector

class OnBottomReachedCollector(private val hasUserScrolled: MutableState<Boolean>) :
    FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        if (value > 0) hasUserScrolled.value = true
    }
}
