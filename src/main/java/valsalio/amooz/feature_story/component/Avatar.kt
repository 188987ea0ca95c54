/*
 * Draws a user image as a fixed 48 by 48 dp square, clipped to the theme's round5 shape, by
 * passing the URL to the shared ImageLoader as its model.
 */
package valsalio.amooz.feature_story.component

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import valsalio.amooz.common.component.ImageLoader
import valsalio.amooz.common.theme.MainTheme

@Composable
fun Avatar(imageUrl: String) {
    ImageLoader(
        modifier = Modifier
            .height(48.dp)
            .width(48.dp)
            .clip(MainTheme.shapes.round5),
        model = imageUrl
    )
}
