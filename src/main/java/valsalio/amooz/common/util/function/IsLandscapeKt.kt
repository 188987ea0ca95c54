/*
 * Reports whether the current configuration is landscape. It reads LocalConfiguration, so callers
 * recompose when the orientation changes.
 */
package valsalio.amooz.common.util.function

import android.content.res.Configuration
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalConfiguration

@Composable
fun isLandscape(): Boolean {
    return LocalConfiguration.current.orientation == Configuration.ORIENTATION_LANDSCAPE
}
