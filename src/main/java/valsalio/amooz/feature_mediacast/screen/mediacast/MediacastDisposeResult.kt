/*
 * DisposableEffect cleanup for the mediacast screen: it hides the bottom sheet in the given scope
 * and resets the activity's requested orientation.
 */
package valsalio.amooz.feature_mediacast.screen.mediacast

import android.content.pm.ActivityInfo
import androidx.activity.ComponentActivity
import androidx.compose.runtime.DisposableEffectResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import valsalio.amooz.common.component.bottomSheetDialog.BottomSheetDialogState

class MediacastDisposeResult(
    private val scope: CoroutineScope,
    private val activity: ComponentActivity?,
    private val bottomSheetState: BottomSheetDialogState
): DisposableEffectResult{
    override fun dispose() {
        // launch returns at once, so the orientation reset below runs without waiting for the
        // sheet to finish hiding.
        scope.launch {
            hideBottomSheet(bottomSheetState)
        }
        // Release any orientation lock when leaving the screen
        activity?.apply {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        }
    }

}
