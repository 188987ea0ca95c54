/*
 * Gives a Boolean flow that is true whenever the source sheet value is Hidden, collecting the
 * source through HiddenValueCollector.
 */
package valsalio.amooz.common.component.bottomSheetDialog

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class HiddenValueFlow(private val source: Flow<BottomSheetDialogValue>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(HiddenValueCollector(collector))
    }
}
