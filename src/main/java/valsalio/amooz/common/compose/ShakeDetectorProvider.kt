package valsalio.amooz.common.compose

import androidx.compose.runtime.staticCompositionLocalOf
import valsalio.amooz.common.model.ReportModel

/**
 * Links a shake of the device to the screen on top. The screen sets [dataShakeDetected]: it gets a
 * callback and answers it with the report describing what it shows. The activity sets where that
 * report goes ([setOnDataReceived]) and calls [onShakeDetected] on each shake.
 */
class LocalShakeDetectorProviderInfo {
    @set:JvmName("updateDataShakeDetected")
    var dataShakeDetected: ((ReportModel) -> Unit) -> Unit = {}

    private var onDataReceived: (ReportModel) -> Unit = {}

    fun setDataShakeDetected(block: ((ReportModel) -> Unit) -> Unit) {
        dataShakeDetected = block
    }

    fun setOnDataReceived(block: (ReportModel) -> Unit) {
        onDataReceived = block
    }

    /** Asks the current screen for its report and passes it on to the receiver. */
    fun onShakeDetected() {
        dataShakeDetected(onDataReceived)
    }
}

val LocalShakeDetectorProvider = staticCompositionLocalOf { LocalShakeDetectorProviderInfo() }
