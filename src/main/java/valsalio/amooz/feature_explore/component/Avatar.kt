/*
 * Draws a circular profile picture. A non-null URL goes to ImageLoader with the placeholder as its
 * error image, while a null URL draws the placeholder drawable itself at a fixed 16 dp size.
 */
package valsalio.amooz.feature_explore.component

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import valsalio.amooz.common.R
import valsalio.amooz.common.component.ImageLoader

@Composable
fun Avatar(
    modifier: Modifier = Modifier,
    profileUrl: String?,
    @DrawableRes errorPlaceHolder: Int = R.drawable.ic_profile,
    contentScale: ContentScale = ContentScale.Crop
) {
    // Clipped once before branching so that both the loaded image and the placeholder come out
    // circular.
    val modifier = modifier.clip(CircleShape)
    if (profileUrl != null) {
        ImageLoader(
            modifier = modifier,
            model = profileUrl,
            errorRes = errorPlaceHolder,
            contentScale = contentScale
        )
    } else {
        // Only a null URL reaches this branch, so an empty URL string still goes to ImageLoader.
        Image(
            painter = painterResource(id = errorPlaceHolder),
            contentScale = contentScale,
            modifier = modifier
                .size(16.dp),
            contentDescription = null
        )
    }
}
