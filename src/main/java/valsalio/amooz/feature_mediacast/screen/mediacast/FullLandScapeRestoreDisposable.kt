/*
 * Undoes screen changes when disposed. The requested orientation goes back to originalOrientation
 * only while auto-rotate is off, and the system bars are shown again.
 */
package valsalio.amooz.feature_mediacast.screen.mediacast

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.compose.runtime.DisposableEffectResult
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import valsalio.amooz.common.util.isAutoRotateEnabled

// Restores the original orientation when auto-rotate is off and shows the system bars again.
class FullLandScapeRestoreDisposable(
    private val context: Context,
    private val activity: ComponentActivity,
    private val originalOrientation: Int,
    private val windowInsetsController: WindowInsetsControllerCompat
) : DisposableEffectResult {

    override fun dispose() {
        if (!isAutoRotateEnabled(context)) {
            activity.setRequestedOrientation(originalOrientation)
        }
        // This sits outside the rotation check, so the bars come back even when the orientation is
        // left alone.
        windowInsetsController.show(WindowInsetsCompat.Type.systemBars())
    }
}
