/*
 * Shows an image through Coil's AsyncImage and adds resource-id placeholders, SVG decoding and
 * optional sizing from the loaded image. A String model ending in ".svg" is wrapped in an
 * ImageRequest that uses the SVG decoder; any other model goes to AsyncImage unchanged. When
 * useAspectRatio is set, the ratio is kept in remembered state, and each successful load replaces
 * it with the image's own width-to-height ratio before the caller's onSuccess runs.
 */
package valsalio.amooz.common.component

import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.graphics.DefaultAlpha
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import coil.compose.AsyncImage
import coil.compose.AsyncImagePainter
import coil.decode.SvgDecoder
import coil.request.ImageRequest
import valsalio.amooz.common.extension.iif

/**
 * errorRes defaults to placeholderRes and fallbackRes defaults to errorRes, so passing only
 * placeholderRes uses that one drawable for all three states.
 */
@Composable
fun ImageLoader(
    modifier: Modifier = Modifier,
    model: Any?,
    contentDescription: String?= null,
    placeholderRes: Int? = null,
    errorRes: Int? = placeholderRes,
    fallbackRes: Int? = errorRes,
    onLoading: ((AsyncImagePainter.State.Loading) -> Unit)? = null,
    onSuccess: ((AsyncImagePainter.State.Success) -> Unit)? = null,
    onError: ((AsyncImagePainter.State.Error) -> Unit)? = null,
    alignment: Alignment = Alignment.Center,
    contentScale: ContentScale = ContentScale.Crop,
    alpha: Float = DefaultAlpha,
    colorFilter: ColorFilter? = null,
    useAspectRatio: Boolean= false,
    filterQuality: FilterQuality = DrawScope.DefaultFilterQuality
) {
    // SVG sources need Coil's SVG decoder
    val currentModel = if (model is String && model.endsWith(".svg")) {
        // The suffix check is case-sensitive, so a model ending in ".SVG" goes through unchanged.
        val context = LocalContext.current
        ImageRequest.Builder(context)
            .decoderFactory(SvgDecoder.Factory())
            .data(model)
            .build()
    } else {
        model
    }
    // The ratio starts at 2 before any load succeeds, so a box 300 wide is first 150 tall.
    var ratio by remember { mutableStateOf(2f) }
    val modifiedModifier = modifier
        .iif(useAspectRatio) {
            aspectRatio(ratio)
        }
    // A null resource id gives that state no painter.
    val placeholderPainter = placeholderRes?.let { painterResource(it) }
    val errorPainter = errorRes?.let { painterResource(it) }
    val fallbackPainter = fallbackRes?.let { painterResource(it) }
    AsyncImage(
        model = currentModel,
        contentDescription = contentDescription,
        modifier = modifiedModifier,
        placeholder = placeholderPainter,
        error = errorPainter,
        fallback = fallbackPainter,
        onLoading = onLoading,
        onSuccess = {
            if (useAspectRatio) {
                // An 800x600 image gives 800 / 600 ≈ 1.33, and the modifier above picks up the new
                // value when the composable recomposes.
                ratio = it.painter.intrinsicSize.let { size ->
                    size.width / size.height
                }
            }

            onSuccess?.invoke(it)
        },
        onError = onError,
        alignment = alignment,
        contentScale = contentScale,
        alpha = alpha,
        colorFilter = colorFilter,
        filterQuality = filterQuality
    )
}
