/*
 * Turns each sheet value into true if it equals Hidden, false otherwise, and forwards that to the
 * wrapped collector.
 */
package valsalio.amooz.common.component.bottomSheetDialog

import kotlinx.coroutines.flow.FlowCollector

internal class HiddenValueCollector(private val collector: FlowCollector<Boolean>) :
    FlowCollector<BottomSheetDialogValue> {
    override suspend fun emit(value: BottomSheetDialogValue) {
        collector.emit(value == BottomSheetDialogValue.Hidden)
    }
}
