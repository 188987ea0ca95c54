/*
 * Shows one onboarding suggestion inside the caller's column: a square image whose lower edge
 * fades out, then a centred stack of optional text lines. A screen-view event is recorded first,
 * but only when a screen name is given. Each text line is drawn only when its inputs are non-null,
 * so any mix of title, label/value and placeholder can appear. All text uses content-derived
 * direction with a right-to-left fallback.
 */
package valsalio.amooz.feature_onboarding.component

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.dp
import valsalio.amooz.common.component.ImageLoader
import valsalio.amooz.common.compose.TrackScreenViewEvent
import valsalio.amooz.common.extension.gradientBackground
import valsalio.amooz.common.theme.MainTheme

/**
 * The ColumnScope receiver means this must be called inside a Column, where the image box and text
 * column stack vertically.
 */
@Composable
fun ColumnScope.OnboardingSuggestion(
    title: String?,
    placeholder: String?,
    label: String?,
    value: String?,
    imageUrl: String? = null,
    screenName: String?,
) {

    screenName?.let {
        // The screen name is passed as both the name and the key, with "onboarding" as the second
        // positional argument.
        TrackScreenViewEvent(screenName = it, "onboarding", key = screenName)
    }

    // The 1:1 aspect ratio keeps the box square, so a 360dp-wide column gives a 360×360dp image
    // area.
    Box(
        Modifier
            .fillMaxSize()
            .aspectRatio(1f),
    ) {
        // Drawn first, so the gradient box declared after it paints on top of the image.
        ImageLoader(
            model = imageUrl,
            modifier = Modifier.fillMaxSize(),
        )
        // Fades the bottom of the image into the background colour
        Box(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
                .height(76.dp)
                .gradientBackground(
                    colors = listOf(
                        MainTheme.colors.background.copy(0f),
                        MainTheme.colors.background.copy(0.4f),
                        MainTheme.colors.background,
                    ),
                    angle = 90f
                )
        )
    }
    Column(
        modifier = Modifier
            .fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Fixed 24dp gap between the image and the first text line, whether or not any text
        // follows.
        Spacer(Modifier.height(24.dp))
        if (title != null) {
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                text = title,
                textAlign = TextAlign.Center,
                style = MainTheme.typography.faSubtitle1.copy(
                    color = MainTheme.colors.grey1,
                    textDirection = TextDirection.ContentOrRtl
                )
            )
            Spacer(Modifier.height(8.dp))
        }
        // Both parts are required; if either is null the whole row and its spacer are skipped.
        if (label != null && value != null) {
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                text = "$label\u200C" + ": " + value,
                textAlign = TextAlign.Center,
                style = MainTheme.typography.faSubtitle1.copy(
                    color = MainTheme.colors.grey1,
                    textDirection = TextDirection.ContentOrRtl
                )
            )
            Spacer(Modifier.height(8.dp))
        }
        // No spacer follows the placeholder because it is always the last line.
        if (placeholder != null) {
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                text = placeholder,
                textAlign = TextAlign.Center,
                style = MainTheme.typography.faPlaceholder.copy(
                    color = MainTheme.colors.grey2,
                    textDirection = TextDirection.ContentOrRtl
                )
            )
        }
    }

}
