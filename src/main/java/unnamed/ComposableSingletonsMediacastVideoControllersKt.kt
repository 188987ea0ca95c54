/*
 * Provides three fixed composable icons for the video controls: backward, forward and rotate, each
 * at 36 dp and tinted whiteFix. The first two match the audio set except for the tint.
 */
package unnamed

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import valsalio.amooz.common.R
import valsalio.amooz.common.theme.MainTheme

@Suppress("FunctionName", "ktlint")
internal object ComposableSingletonsMediacastVideoControllersKt {
  internal val lambda1: @Composable () -> Unit = @Composable {
    Icon(painter = painterResource(R.drawable.ic_backward), contentDescription = null, modifier = Modifier.size(36.dp), tint = MainTheme.colors.whiteFix)
  }

  internal val lambda2: @Composable () -> Unit = @Composable {
    Icon(painter = painterResource(R.drawable.ic_forward), contentDescription = null, modifier = Modifier.size(36.dp), tint = MainTheme.colors.whiteFix)
  }

  internal val lambda3: @Composable () -> Unit = @Composable {
    // This drawable comes from the feature_mediacast module's resources, while the other two use
    // the common R.
    Icon(painter = painterResource(id = valsalio.amooz.feature_mediacast.R.drawable.ic_rotate), contentDescription = null, modifier = Modifier.size(36.dp), tint = MainTheme.colors.whiteFix)
  }
}
