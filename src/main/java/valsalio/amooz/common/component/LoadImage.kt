package valsalio.amooz.common.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** Loads an image from [imageUrl] into [modifier]'s bounds; see ImageLoader. */
@Composable
fun LoadImage(
    modifier: Modifier = Modifier,
    imageUrl: String?,
    contentDescription: String? = null,
) {
    ImageLoader(modifier = modifier, model = imageUrl, contentDescription = contentDescription)
}
