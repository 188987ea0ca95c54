/*
 * Renders one tip example as a row: the transcript with its audio control, and the tip image to
 * its right when one is set. Colours come from decideTipColors for the tip's background, and
 * hasImage decides both the extra boxed styling and whether the image column is added.
 */
package valsalio.amooz.feature_tips.component

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import valsalio.amooz.common.component.ImageLoader
import valsalio.amooz.common.extension.iif
import valsalio.amooz.common.theme.MainTheme
import valsalio.amooz.feature_tips.model.TipModel

@Composable
fun TipExample(
    tip: TipModel
) {
    // Computed once so the boxed modifier and the image branch below always agree on whether an
    // image is present.
    val hasImage = tip.image != null
    val colorTheme = decideTipColors(tip.background)
    Row(
        modifier = Modifier
            .background(color = colorTheme.bg)
            .padding(16.dp)
            // with an image the example gets a bordered, padded box
            .iif(hasImage) {
                // Because this chain follows the outer background and 16dp padding, the border and
                // transparent fill sit inside that padding, and the content gets a further 16dp
                // inset.
                border(
                    border = BorderStroke(width = 1.dp, color = colorTheme.border),
                    shape = MainTheme.shapes.round10
                )
                    .background(
                        color = MainTheme.colors.backgroundTransparent,
                        shape = MainTheme.shapes.round10
                    )
                    .padding(16.dp)
            },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The transcript and audio are always shown, with the icon tinted by the colour set's icon
        // value.
        TipTextAudio(
            model = tip.transcript,
            audio = tip.audio,
            iconColor = colorTheme.icon
        )
        // Without an image, the transcript has the row to itself and no spacer is added.
        if (hasImage) {
            Spacer(modifier = Modifier.width(16.dp))
            // ContentScale.Inside only shrinks an image to fit the 96dp square and never enlarges
            // it; the image is centred vertically even though the row aligns Top.
            ImageLoader(
                model = tip.image,
                contentScale = ContentScale.Inside,
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .size(96.dp)
                    .clip(MainTheme.shapes.round10)
            )
        }
    }
}
