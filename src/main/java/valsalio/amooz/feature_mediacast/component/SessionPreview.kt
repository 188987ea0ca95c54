/*
 * Shows a dark overlay that offers the next session and counts down from ten, confirming by itself
 * when the count reaches zero. The count is local state in NextSessionPreview: a LaunchedEffect
 * lowers it once per second, and the header text reads it on each recomposition. The close icon
 * and the cancel button call onCancelClick, and the play button calls onConfirmClick. isLast
 * decides whether the image row or a trailing spacer takes the leftover column height. A preview
 * function renders it with the Persian locale.
 */
package valsalio.amooz.feature_mediacast.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay
import valsalio.amooz.calender.iif
import valsalio.amooz.common.component.ImageLoader
import valsalio.amooz.common.component.RoundedButton
import valsalio.amooz.common.theme.MainTheme

/**
 * Uses isLast = true, so the preview shows the layout where the trailing spacer, not the image
 * row, takes the spare height.
 */
@Preview(locale = "fa", device = Devices.DEFAULT)
@Composable
fun NextSessionPreviewPreview() {
    NextSessionPreview(
        name = "next session",
        image = "",
        onConfirmClick = {},
        onCancelClick = {},
        isLast = true
    )
}

@Composable
fun NextSessionPreview(
    modifier: Modifier = Modifier,
    name: String,
    image: String,
    isLast: Boolean,
    onCancelClick: () -> Unit,
    onConfirmClick: () -> Unit,
) {
    Column(
        modifier = modifier.background(MainTheme.colors.blackTransparent2),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Starts at 10, so the overlay auto-confirms after about ten seconds (ten one-second
        // delays). remember keeps the value across recompositions, but it restarts at 10 whenever
        // the overlay re-enters composition.
        var count by remember { mutableStateOf(10) }
        // Counts down once per second and plays the next session when it reaches zero
        LaunchedEffect(Unit) {
            // The Unit key means the loop starts only once per entry into composition. If the
            // overlay leaves composition first, the coroutine is cancelled at delay and
            // onConfirmClick is never reached.
            while (count > 0) {
                delay(1000)
                // Each decrement changes state, so the countdown text below recomposes with the
                // new number.
                count--
            }
            onConfirmClick()
        }
        Spacer(Modifier.height(12.dp))
        Row(
            modifier = Modifier.height(24.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            IconButton(
                modifier = Modifier.padding(horizontal = 8.dp),
                onClick = { onCancelClick() }
            ) {
                Icon(
                    Icons.Default.Close, null,
                    tint = MainTheme.colors.whiteFix, modifier = Modifier.size(24.dp)
                )
            }
            // Takes all free width in the row, which pushes the countdown text to the end side,
            // away from the close icon.
            Spacer(Modifier.weight(1f))
            Text(
                stringResource(valsalio.amooz.common.R.string.nextSessionIn, count),
                style = MainTheme.typography.faSubTagOpposite.copy(
                    color = MainTheme.colors.whiteFix,
                )
            )
            Spacer(Modifier.width(16.dp))
        }
        Spacer(Modifier.height(4.dp))
        // With !isLast, the block adds weight(1f), so this row stretches to fill the remaining
        // column height. When isLast, the spacer at the end takes that height instead.
        Row(
            modifier = Modifier.iif(!isLast) { weight(1f) },
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The image box and the name text each get half of the row width. heightIn caps the
            // image at 88dp, and Fit keeps its aspect ratio within that cap.
            Box(Modifier.weight(.5f), Alignment.TopStart) {
                ImageLoader(
                    modifier = Modifier
                        .heightIn(max = 88.dp)
                        .padding(start = 16.dp)
                        .clip(MainTheme.shapes.round8),
                    contentScale = ContentScale.Fit,
                    model = image
                )
            }
            // TextDirection.Content picks the direction from the name's own characters, so a
            // Latin-script name still reads left to right inside a right-to-left locale.
            Text(
                name,
                modifier = Modifier
                    .weight(.5f)
                    .padding(start = 8.dp, end = 16.dp),
                style = MainTheme.typography.faTagOpposite.copy(
                    textAlign = TextAlign.Start,
                    color = MainTheme.colors.whiteFix,
                    textDirection = TextDirection.Content
                )
            )
        }
        Row(
            modifier = Modifier.padding(16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Both buttons have equal weight, so they split the width left after the 16dp gap.
            RoundedButton(
                modifier = Modifier.weight(.5f),
                backgroundColor = MainTheme.colors.accent2Main,
                text = stringResource(valsalio.amooz.common.R.string.cancel)
            ) {
                onCancelClick()
            }
            Spacer(Modifier.width(16.dp))
            RoundedButton(
                modifier = Modifier.weight(.5f),
                backgroundColor = MainTheme.colors.primary,
                text = stringResource(valsalio.amooz.common.R.string.playNow)
            ) {
                onConfirmClick()
            }
        }
        // The weight only has an effect when the caller's modifier gives the Column a bounded
        // height.
        if (isLast)
            Spacer(Modifier.weight(1f))
    }
}
