/*
 * Lays out a full-width row with a title and optional subtitle stacked in a column beside a 48dp
 * thumbnail. Whether the subtitle is blank decides both if the second text appears and how the row
 * aligns its children vertically.
 */
package valsalio.amooz.feature_shop.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.dp
import valsalio.amooz.common.component.ImageLoader
import valsalio.amooz.common.theme.MainTheme

@Composable
fun DetailedDescription(
    titleStyle: TextStyle = MainTheme.typography.faBodyOpposite,
    subtitleStyle: TextStyle = MainTheme.typography.faTagOpposite,
    title: String,
    subtitle: String,
    thumbnail: String
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = if(subtitle.isNotBlank()) Alignment.Top else Alignment.CenterVertically
    ) {
        // weight(1f) gives the column all width left after the 48dp image, so long text wraps
        // instead of pushing the image out.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                modifier = Modifier.fillMaxWidth(),
                text = title,
                textAlign = TextAlign.Start,
                style = titleStyle.copy(textDirection = TextDirection.Rtl)
            )
            // Empty or whitespace-only subtitles count as absent, adding neither spacer nor text.
            if (subtitle.isNotBlank()) {
                Spacer(Modifier.height(8.dp))

                Text(
                    modifier = Modifier.fillMaxWidth(),
                    text = subtitle,
                    textAlign = TextAlign.Start,
                    style = subtitleStyle.copy(textDirection = TextDirection.Rtl)
                )
            }
        }
        // The fixed 48dp square keeps the row at least 48dp tall.
        ImageLoader(
            modifier = Modifier.size(48.dp),
            thumbnail
        )
    }
}
