/*
 * Draws the Telegram drawable as a 36 dp decorative image without content description.
 * ContentScale.Inside scales it down to fit the box but never enlarges it.
 */
package valsalio.amooz.feature_settings.screen.aboutUs

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import valsalio.amooz.common.R

@Composable
internal fun TelegramIcon() {
    Image(
        painter = painterResource(R.drawable.ic_telegram),
        contentDescription = null,
        modifier = Modifier.size(36.dp),
        contentScale = ContentScale.Inside
    )
}
