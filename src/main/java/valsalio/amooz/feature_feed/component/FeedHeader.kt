/*
 * Draws the feed screen's top bar, which switches between two layouts depending on whether any
 * feed items are selected. With no selection it shows a plain titled header with a back arrow.
 * With a selection it shows a bar with the selected count and a close icon at one end and a delete
 * icon at the other. Taps are passed up through the two callbacks.
 */
package valsalio.amooz.feature_feed.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.dp

import valsalio.amooz.common.R
import valsalio.amooz.common.component.Divider
import valsalio.amooz.common.component.ImageLoader
import valsalio.amooz.common.component.SimpleHeader
import valsalio.amooz.common.extension.clickableNoRipple
import valsalio.amooz.common.theme.MainTheme
import valsalio.amooz.feature_feed.model.StudentFeedDataModel

/**
 * The caller owns the selection state, and this header only reads its size; the callbacks report
 * taps and change nothing here.
 */
@Composable
fun FeedHeader(
    selectedItems: List<StudentFeedDataModel>,
    onChoiceAll: (Boolean) -> Unit,
    onShowDialog: () -> Unit,
) {
    // An empty list shows the plain header, which uses neither callback.
    if (selectedItems.isEmpty()) {
        SimpleHeader(
            title = stringResource(id = R.string.gaph_title_notification),
            icon = painterResource(id = R.drawable.ic_arrow_back_black_24dp)
        )
    } else {
        // The bar has a fixed height of 64dp. The weighted Box below takes all of that height
        // except what the Divider uses.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(MainTheme.colors.whiteFlexible)
                .height(64.dp)
        ) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .weight(weight = 1f),
                contentAlignment = Alignment.Center
            ) {
                // This row and the delete icon share one Box, aligned CenterEnd and CenterStart,
                // so they sit at opposite ends. These ends mirror with the layout direction.
                Row(
                    modifier = Modifier
                        .clickableNoRipple {
                            // The whole row is a single tap target, the count text and the close
                            // icon alike. It always passes false.
                            onChoiceAll.invoke(false)
                        }
                        .align(Alignment.CenterEnd),
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The count comes from the list size, so three selected items give the format
                    // argument 3. The text direction is forced to right-to-left, and the text
                    // stays on one line.
                    Text(
                        modifier = Modifier.wrapContentWidth(),
                        text = stringResource(R.string.selected_items_count, selectedItems.size),
                        style = MainTheme.typography.faBody.copy(textDirection = TextDirection.Rtl),
                        textAlign = TextAlign.Start,
                        maxLines = 1,
                    )

                    // The icon is 24dp and is centred by its own align, which overrides the Box's
                    // TopStart, inside a 48dp slot.
                    Box(
                        modifier = Modifier.size(48.dp),
                        contentAlignment = Alignment.TopStart
                    ) {
                        ImageLoader(
                            model = null,
                            modifier = Modifier
                                .size(24.dp)
                                .align(Alignment.Center),
                            placeholderRes = R.drawable.ic_close_black_24dp,
                            contentScale = ContentScale.Fit,
                            colorFilter = ColorFilter.tint(MainTheme.colors.icon2)
                        )
                    }
                }


                // The delete icon is a separate 48dp tap target that only asks the caller to show
                // a dialog.
                ImageLoader(
                    model = null,
                    modifier = Modifier
                        .clickableNoRipple {
                            onShowDialog.invoke()
                        }
                        .size(48.dp)
                        .align(Alignment.CenterStart),
                    placeholderRes = R.drawable.ic_delete,
                    contentScale = ContentScale.Fit,
                    colorFilter = ColorFilter.tint(MainTheme.colors.icon2)
                )
            }
            // The divider sits under the weighted area and marks the bar's bottom edge.
            Divider()
        }
    }
}
