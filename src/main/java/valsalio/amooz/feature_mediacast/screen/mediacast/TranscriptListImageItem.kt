/*
 * Draws a sentence model's base64-encoded image across the full width of a BoxWithConstraints. The
 * image is decoded once per image string, and its height comes from the bitmap's aspect ratio,
 * capped at half the screen.
 */
package valsalio.amooz.feature_mediacast.screen.mediacast

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.min
import valsalio.amooz.common.extension.pxToDp
import valsalio.amooz.common.util.function.convertBase64ToBitmap
import valsalio.amooz.feature_mediacast.model.SimpleSentenceModel

internal class TranscriptListImageItem(
    private val model: SimpleSentenceModel,
) {

    @Composable
    fun Content(boxWithConstraintsScope: BoxWithConstraintsScope) {
        with(boxWithConstraintsScope) {
            // This width is in pixels, taken from the layout constraints, so the ratio below is
            // computed in pixels before conversion to dp.
            val maxWidth = constraints.maxWidth
            val screenHeightHalf = (LocalConfiguration.current.screenHeightDp / 2).dp
            // Keyed on model.image, so decoding runs again only when the base64 string changes,
            // not on every recomposition.
            val bitmap = remember(model.image) {
                convertBase64ToBitmap(model.image.orEmpty()).asImageBitmap()
            }.run {
                // Full-width height keeping the aspect ratio, capped at half the screen height
                val finalHeight = min((height.toFloat() / width * maxWidth).pxToDp(), screenHeightHalf)
                // Dividing as a float avoids integer truncation; for example, an 800x400 bitmap
                // with maxWidth 1080 gives 400/800*1080 = 540 px before pxToDp.
                this to finalHeight
            }
            Image(bitmap = bitmap.first, "", Modifier
                .fillMaxWidth()
                .height(bitmap.second))
        }

    }
}
