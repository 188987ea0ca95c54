/*
 * Turns mediacast screen events collected from a flow into UI actions: snackbar events go to the
 * snack bar provider, and sheet events show or hide the shared bottom sheet state.
 */
package valsalio.amooz.feature_mediacast.screen.mediacast

import kotlinx.coroutines.flow.FlowCollector
import valsalio.amooz.common.component.bottomSheetDialog.BottomSheetDialogState
import valsalio.amooz.common.compose.LocalSnackBarProviderInfo

class MediacastScreenEventCollector<T>(
    private val localSnackBar: LocalSnackBarProviderInfo,
    private val bottomSheetState: BottomSheetDialogState
) : FlowCollector<MediacastScreenEvent> {
    override suspend fun emit(value: MediacastScreenEvent) {
        // ShowSnackBar is matched by type because it carries a message in data, which is passed on
        // unchanged; the two sheet events are matched as single objects.
        when (value) {
            is MediacastScreenEvent.ShowSnackBar -> {
                localSnackBar.showMessage(value.data)
            }

            MediacastScreenEvent.ShowBottomSheet -> {
                bottomSheetState.show()
            }

            MediacastScreenEvent.CloseBottomSheet -> {
                bottomSheetState.hide()
            }
        }
    }
}
