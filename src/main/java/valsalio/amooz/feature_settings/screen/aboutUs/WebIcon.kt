/*
 * Draws the web drawable from common resources as a 36 dp decorative image. It has no content
 * description, and ContentScale.Inside only shrinks the picture to fit.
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
internal fun WebIcon() {
    Image(
        painter = painterResource(R.drawable.ic_web),
        contentDescription = null,
        modifier = Modifier.size(36.dp),
        contentScale = ContentScale.Inside
    )
}
