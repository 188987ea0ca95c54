/*
 * Draws one search-result row: an optional tinted icon, a column with a title and a tag, and a
 * 56dp image clipped to a circle or a rounded shape. Taps on the row call onClick, and the 48dp
 * icon box has its own handler wired to onDelete. Title and tag are each shown only when non-null
 * and non-empty. The text is right-aligned and laid out right-to-left.
 */
package valsalio.amooz.feature_explore.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import valsalio.amooz.common.R
import valsalio.amooz.common.component.ImageLoader
import valsalio.amooz.common.extension.clickableNoRipple
import valsalio.amooz.common.theme.MainTheme

/**
 * The painter decides whether the delete target exists at all, and circle chooses the image clip
 * shape.
 */
@Composable
fun ExploreSearchItem(
    modifier: Modifier = Modifier,
    title: String?,
    tag: String?,
    imageUrl: String?,
    painter: Painter? = null,
    circle: Boolean = false,
    onDelete: () -> Unit,
    onClick: () -> Unit,
) {
    Row(
        modifier = modifier
            .clickableNoRipple(onClick = onClick),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // With a null painter no 48dp box is drawn, so nothing in this row can call onDelete.
        if (painter != null) {
            Box(
                modifier = Modifier
                    .size(48.dp)
                    .clickableNoRipple(onClick = onDelete),
                contentAlignment = Alignment.TopStart,
            ) {
                Image(
                    painter = painter,
                    contentDescription = null,
                    modifier = Modifier
                        .align(Alignment.CenterStart),
                    colorFilter = ColorFilter.tint(MainTheme.colors.icon2)
                )
            }
        }
        // weight(1f) gives the column whatever width the icon box and the image leave, so long
        // text is cut with an ellipsis on one line instead of squeezing the image.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(end = 16.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.End,
        ) {
            if (!title.isNullOrEmpty()) {
                Text(
                    text = title,
                    style = MainTheme.typography.faSubtitle2.copy(textAlign = TextAlign.Right, textDirection = TextDirection.Rtl),
                    overflow = TextOverflow.Ellipsis,
                    softWrap = false,
                    maxLines = 1,
                )
            }
            // The 4dp gap goes in only when both texts show. For example, title "Math" and tag ""
            // give just the title with no gap.
            if (title != null && title.isNotEmpty() && tag != null && tag.isNotEmpty())
                Spacer(
                    Modifier
                        .height(4.dp)
                )

            if (tag != null && tag.isNotEmpty())
                Text(
                    text = tag,
                    style = MainTheme.typography.faTag.copy(textAlign = TextAlign.Right, textDirection = TextDirection.Rtl),
                    overflow = TextOverflow.Ellipsis,
                    softWrap = false,
                    maxLines = 1
                )
        }

        // When circle is false, the theme's round10 shape is used.
        val shape = if (circle) CircleShape else MainTheme.shapes.round10

        // errorRes hands R.drawable.bg_more_reaction to ImageLoader, which receives imageUrl even
        // when it is null.
        ImageLoader(
            Modifier.clip(shape).size(56.dp),
            imageUrl,
            errorRes = R.drawable.bg_more_reaction,
        )
    }
}
