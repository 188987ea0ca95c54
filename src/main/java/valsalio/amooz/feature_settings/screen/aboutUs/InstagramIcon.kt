/*
 * Draws the Instagram drawable as a fixed 36 dp decorative image with no content description. Its
 * Mail, Telegram and Web siblings differ only in the drawable they use.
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
internal fun InstagramIcon() {
    Image(
        painter = painterResource(R.drawable.ic_instagram),
        contentDescription = null,
        modifier = Modifier.size(36.dp),
        contentScale = ContentScale.Inside
    )
}
