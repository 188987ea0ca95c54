/*
 * Registers a detector callback that sets the given dialog flag to true on each unauthorized
 * response.
 */
package valsalio.amooz.main.presentation

import androidx.compose.runtime.MutableState
import valsalio.amooz.dataprovider.HttpAuthorizeDetector

fun observeHttpUnauthorized(needToShowRestartedDialog: MutableState<Boolean>) {
    HttpAuthorizeDetector.onUnUnauthorized {
        needToShowRestartedDialog.value = true
    }
}
