/*
 * Builds the header of a tip screen: a 16:9 image, a centred title and a description of at most
 * two lines, stacked on the tip's background colour. The background colour comes from
 * decideTipColors, and null text fields fall back to empty strings. Both text styles take their
 * direction from the text content rather than from the layout.
 */
package valsalio.amooz.feature_tips.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.dp
import valsalio.amooz.common.R
import valsalio.amooz.common.component.ImageLoader
import valsalio.amooz.common.theme.MainTheme
import valsalio.amooz.feature_tips.model.TipModel

@Composable
fun TipHeader(
    tip: TipModel
) {
    // Only bg is read from the colour set here.
    val colors = decideTipColors(tip.background)
    Column(
        modifier = Modifier.background(colors.bg),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // widthIn caps the available width at 320dp before fillMaxWidth takes 80% of it; on a
        // 400dp screen that is 80% of 320, so 256dp wide and 144dp tall, plus 16dp above and
        // below. Clipping comes after aspectRatio, so only the image corners are rounded, not the
        // padding.
        ImageLoader(
            model = tip.image,
            placeholderRes = R.drawable.placeholder,
            contentScale = ContentScale.Crop,
            modifier = Modifier
                .widthIn(max = 320.dp)
                .fillMaxWidth(0.8F)
                .align(Alignment.CenterHorizontally)
                .padding(vertical = 16.dp)
                .aspectRatio(16f / 9f)
                .clip(MainTheme.shapes.round8)
        )
        // TextDirection.Content picks the direction from the title's characters, so centred
        // right-to-left and left-to-right titles both lay out correctly.
        Text(
            modifier = Modifier
                .fillMaxWidth(),
            text = tip.title.orEmpty(),
            style = MainTheme.typography.faSubtitle1.copy(
                color = MainTheme.colors.grey1,
                textAlign = TextAlign.Center,
                textDirection = TextDirection.Content
            )
        )
        // Fixed 8dp gap between title and description; the description alone gets 16dp side
        // padding.
        Spacer(modifier = Modifier.height(8.dp))
        // maxLines limits the description to two lines, and any text beyond that is cut off.
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            text = tip.description.orEmpty(),
            style = MainTheme.typography.faTag.copy(
                color = MainTheme.colors.grey2,
                textAlign = TextAlign.Center,
                textDirection = TextDirection.Content
            ),
            maxLines = 2
        )
    }
}
