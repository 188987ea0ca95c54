/*
 * Provides two fixed composable icons for the audio controls, a backward and a forward arrow. Each
 * is drawn at 36 dp square and tinted with the theme's blackFlexible colour.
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
internal object ComposableSingletonsMediacastAudioControllersKt {
  internal val lambda1: @Composable () -> Unit = @Composable {
    // With a null contentDescription, accessibility services read no label for this icon.
    Icon(painter = painterResource(R.drawable.ic_backward), contentDescription = null, modifier = Modifier.size(36.dp), tint = MainTheme.colors.blackFlexible)
  }

  internal val lambda2: @Composable () -> Unit = @Composable {
    Icon(painter = painterResource(R.drawable.ic_forward), contentDescription = null, modifier = Modifier.size(36.dp), tint = MainTheme.colors.blackFlexible)
  }
}
