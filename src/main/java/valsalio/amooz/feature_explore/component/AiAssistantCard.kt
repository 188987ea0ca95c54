/*
 * Draws a tappable, centred card that shows an AI assistant's thumbnail above its name. The outer
 * Box gives the rounded, shadowed background, the padding and the click handling, and the inner
 * Column stacks the image over a text of up to two lines. When data is null the card still
 * renders, with an empty name, and taps do nothing.
 */
package valsalio.amooz.feature_explore.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import valsalio.amooz.common.component.DualFontStyleText
import valsalio.amooz.common.component.ImageLoader
import valsalio.amooz.common.extension.clickableNoRipple
import valsalio.amooz.common.model.AiAssistantModel
import valsalio.amooz.common.theme.MainTheme

@Composable
fun AiAssistantCard(
    modifier: Modifier = Modifier,
    data: AiAssistantModel?,
    onClicked: (AiAssistantModel) -> Unit,
) {
    // Shadow and background come before padding in the chain, so the 16dp padding insets the
    // content, not the card surface; clip = false leaves the content unclipped by the rounded
    // shape.
    Box(
        modifier = modifier
            .fillMaxHeight()
            .shadow(
                elevation = 1.dp,
                shape = MainTheme.shapes.round10,
                clip = false
            )
            .background(
                color = MainTheme.colors.whiteFlexible,
                shape = MainTheme.shapes.round10
            )
            .padding(16.dp)
            .clickableNoRipple {
                // Taps are ignored while data is null, since onClicked requires a non-null model.
                data?.let { onClicked(it) }
            },
        contentAlignment = Alignment.Center
    ) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            ImageLoader(
                modifier = Modifier.size(56.dp),
                model = data?.thumbnail
            )
            Spacer(modifier = Modifier.height(16.dp))
            // The name is capped at two lines with an ellipsis. ContentOrRtl takes direction from
            // the first strong character and falls back to right-to-left when there is none.
            DualFontStyleText(
                modifier = Modifier.fillMaxWidth(),
                faStyle = MainTheme.typography.faSubtitle1,
                enStyle = MainTheme.typography.enSubtitle1,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis,
                text = data?.name ?: "",
                textAlign = TextAlign.Center,
                style = LocalTextStyle.current.copy(textDirection = TextDirection.ContentOrRtl)
            )
        }
    }
}
