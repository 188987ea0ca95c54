/*
 * Draws a week strip inside a rounded card. WeeklyCalendar takes a list of WeeklyCalendarItem,
 * reverses its order, and passes each item's icon and day label to DaysWeek, which draws a 24dp
 * marker above a one-line label. An item with an icon shows that image. An item without one shows
 * a filled accent-coloured circle instead. WeeklyCalendarPreview passes seven sample items, three
 * of them with icons, so both states appear.
 */
package valsalio.amooz.feature_student.component

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.animation.Crossfade
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import valsalio.amooz.common.R
import valsalio.amooz.common.theme.MainTheme
import valsalio.amooz.feature_student.model.WeeklyCalendarItem

@Composable
fun WeeklyCalendar(
    modifier: Modifier = Modifier,
    style: TextStyle = MainTheme.typography.faBody,
    items: List<WeeklyCalendarItem>,
) {
    Card(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        shape = MainTheme.shapes.round10,
        backgroundColor = MainTheme.colors.whiteFlexible
    ) {
        // IntrinsicSize.Max gives every day column the height of the tallest one, and SpaceAround
        // spreads the columns evenly across the card's full width.
        Row(
            modifier = Modifier
                .height(IntrinsicSize.Max),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceAround
        ) {
            // Items are drawn last to first, so in a left-to-right layout the first list item sits
            // at the right end. For example, with seven items, item 7 is leftmost and item 1 is
            // rightmost. An empty list leaves an empty card.
            items.reversed().forEach {
                DaysWeek(
                    icon = it.icon,
                    day = it.day,
                    textStyle = style
                )
            }
        }
    }
}

@Composable
fun DaysWeek(icon: Int?, day: String, textStyle: TextStyle) {
    // Each column is at least 90dp tall, and Center keeps the marker and label grouped in the
    // middle of any extra height.
    Column(modifier = Modifier
        .heightIn(min = 90.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center) {
        // The 12dp corner radius is half of the 24dp size, so the placeholder is a circle. The
        // background is transparent when an icon exists, so the image sits directly on the card
        // colour.
        Box(
            modifier = Modifier
                .background(
                    color = if (icon != null) Color.Transparent else MainTheme.colors.accent3,
                    RoundedCornerShape(12.dp)
                )
                .size(24.dp),
            contentAlignment = Alignment.TopStart,
        ) {
            // Crossfade animates the switch when icon changes between null and non-null. During
            // that fade, content keyed by the old true state still renders while icon may already
            // be null. The extra icon != null check guards painterResource in that case and
            // smart-casts the value to Int.
            Crossfade(icon != null, label = "") { hasIcon ->
                if (hasIcon && icon != null)
                    Image(
                        painter = painterResource(icon),
                        contentDescription = null,
                        modifier = Modifier,
                        contentScale = ContentScale.Inside
                    )
            }
        }
        Spacer(Modifier.height(8.dp))
        // A single line keeps long labels from pushing columns to different heights.
        Text(
            text = day,
            modifier = Modifier.wrapContentSize(),
            textAlign = TextAlign.Center,
            maxLines = 1,
            style = textStyle
        )
    }
}

@Preview
@Composable
fun WeeklyCalendarPreview() {
    WeeklyCalendar(
        items = arrayListOf(
            WeeklyCalendarItem(
                icon = R.drawable.ic_fire_tik,
                day = stringResource(R.string.sh)
            ),
            WeeklyCalendarItem(
                icon = R.drawable.ic_heart,
                day = stringResource(R.string.y)
            ),
            WeeklyCalendarItem(
                icon = R.drawable.ic_fire_tik,
                day = stringResource(R.string.d)
            ),
            WeeklyCalendarItem(
                day = stringResource(R.string.s)
            ),
            WeeklyCalendarItem(
                day = stringResource(R.string.ch)
            ),
            WeeklyCalendarItem(
                day = stringResource(R.string.p)
            ),
            WeeklyCalendarItem(
                day = stringResource(R.string.j)
            ),
        )
    )
}
