/*
 * Draws the mail drawable as a 36 dp decorative image with no content description, so
 * accessibility services skip it. ContentScale.Inside only shrinks the picture to fit.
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
internal fun MailIcon() {
    Image(
        painter = painterResource(R.drawable.ic_mail),
        contentDescription = null,
        modifier = Modifier.size(36.dp),
        contentScale = ContentScale.Inside
    )
}
