/*
 * Draws a circular avatar: a remote image through ImageLoader when an image string is given,
 * otherwise the local placeholder drawable.
 */
package valsalio.amooz.feature_feed.component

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

/**
 * With a null image, the placeholder is drawn with size(16.dp) chained after the caller's
 * modifier. Its null contentDescription keeps it out of accessibility announcements.
 */
@Composable
fun Avatar(modifier: Modifier = Modifier, image: String? = null, placeHolder: Int = R.drawable.ic_profile, scale: ContentScale = ContentScale.Crop)=
    if (image != null)
    /**
     * Any non-null image, even an empty string, takes this branch. placeHolder is passed as
     * placeholderRes, and only the caller's modifier sets the size here.
     */
    ImageLoader(
        modifier = modifier.clip(CircleShape),
        model = image,
        placeholderRes = placeHolder,
        contentScale = scale
    )
    else Image(painter = painterResource(placeHolder), contentDescription = null, modifier = modifier.clip(CircleShape).size(16.dp), contentScale = scale,)
