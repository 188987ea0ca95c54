/*
 * Renders one consultant feed entry as a full-width row whose background, unread dot and tick
 * overlay reflect the read and selection flags passed in. The caller owns isRead, isSelected and
 * mode. The card only reports taps through its two callbacks and redraws when those values change.
 * In mode 0 a tap opens the item, in any other mode it toggles selection, and a long press always
 * asks for selection. Name and detail are merged into one annotated string so they wrap and
 * ellipsize together as a single block.
 */
package valsalio.amooz.feature_feed.component

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import valsalio.amooz.common.R
import valsalio.amooz.common.component.ImageLoader
import valsalio.amooz.common.theme.MainTheme
import valsalio.amooz.common.util.function.getUserName
import valsalio.amooz.common_domain.extension.isTextRTL

@OptIn(ExperimentalFoundationApi::class)
@Composable
internal fun ConsultantCard(
    title: String?,
    firstName: String?,
    lastName: String?,
    imageUrl:String?,
    detail:String?,
    time: String?,
    isRead: Boolean = false,
    isSelected: Boolean = false,
    mode: Int,
    onSelectedItem: (Boolean) -> Unit,
    onClicked: () -> Unit,
) {

    // Both name parts go in together, even when null, and the combined result alone decides the
    // script-based style below.
    val userName = getUserName(arrayOf(firstName, lastName))

    // The style follows the script of the whole userName: text judged right-to-left gets the fa
    // subtitle style, anything else the en one.
    val nameStyle = when {
        userName.isTextRTL() -> MainTheme.typography.faSubtitle2
        else -> MainTheme.typography.enSubtitle2
    }
    val annotatedString = buildAnnotatedString {
        withStyle(
            style = nameStyle
                .copy(
                    color = MainTheme.colors.grey1,
                    textDirection = TextDirection.ContentOrRtl
                ).toSpanStyle()
        ) {
            // The ": " separator sits inside the name span and is added even when detail is null,
            // so the name always ends with a colon.
            append(userName + ": ")
        }

        withStyle(
            style = MainTheme.typography.faTag
                .copy(
                    color = MainTheme.colors.grey2,
                    textDirection = TextDirection.ContentOrRtl
                ).toSpanStyle()
        ) {
            // A null detail appends nothing, so the span can be empty.
            append(detail.orEmpty())
        }
    }
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                when {
                    // Selection outranks unread. A selected unread card shows the selected colour,
                    // and only unselected unread cards get the primaryMinimum tint.
                    isSelected -> MainTheme.colors.selectedNotifications
                    !isRead -> MainTheme.colors.primaryMinimum
                    else -> MainTheme.colors.whiteFlexible
                }
            )
            .combinedClickable(
                onClick = {
                    when (mode) {
                        // Any mode other than 0 turns a tap into a selection toggle. An unselected
                        // card passes !isSelected, which is true. The long press below always
                        // passes true, so it can select but never deselect.
                        0 -> onClicked()
                        else -> onSelectedItem(!isSelected)
                    }
                },
                onLongClick = {
                    onSelectedItem(true)
                }
            )
            .padding(16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painter = painterResource(id = R.drawable.ic_chevron_left_black_24dp),
            contentDescription = null,
            tint = MainTheme.colors.icon2
        )
        Spacer(modifier = Modifier.width(8.dp))

        // The dot keeps its 8dp slot even when read. Alpha 0 only hides it, so the text column
        // does not shift between read and unread cards.
        Spacer(
            modifier = Modifier
                .size(8.dp)
                .clip(CircleShape)
                .alpha(if (isRead) 0f else 1f)
                .background(MainTheme.colors.systemColorBlue)
        )
        // weight(1f) gives this column all the width left after the chevron, the spacers and the
        // fixed 48dp avatar box.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = 8.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.End
        ) {
            // With a null title, both the title line and its 8dp gap are skipped, so the name line
            // moves to the top.
            title?.let {
                Text(
                    text = title,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MainTheme.typography.faSubtitle1.copy(
                        color = MainTheme.colors.grey1,
                        textDirection = TextDirection.ContentOrRtl
                    )
                )
                Spacer(modifier = Modifier.height(8.dp))
            }

            // maxLines 2 applies to name and detail together. A long name can use most of both
            // lines and push the detail into the ellipsis.
            Text(
                text = annotatedString,
                textAlign = TextAlign.Start,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = TextStyle(
                    textDirection = TextDirection.Rtl
                )
            )

            // A null time still renders a Text, just an empty one. Otherwise the time is followed
            // by a space and the localized ago string.
            Text(
                text = time?.let { "$time ${stringResource(R.string.ago)}" } ?: "",
                textAlign = TextAlign.Start,
                style = MainTheme.typography.faTag.copy(
                    color = MainTheme.colors.grey2,
                    textDirection = TextDirection.ContentOrRtl
                )
            )
        }
        Spacer(modifier = Modifier.width(8.dp))

        Box(
            modifier = Modifier.size(48.dp),
            contentAlignment = Alignment.TopStart
        ) {
            // The avatar fills the whole 48dp box. The tick drawn after it in the Box is placed on
            // top of it.
            ImageLoader(
                modifier = Modifier
                    .size(48.dp)
                    .clip(CircleShape),
                model = imageUrl,
                placeholderRes = R.drawable.ic_profile,
            )
            if (isSelected) {
                // The tick appears only while selected, at 16dp in the bottom start corner. It has
                // no model, so its image comes from placeholderRes.
                ImageLoader(
                    modifier = Modifier
                        .size(16.dp)
                        .align(Alignment.BottomStart),
                    model = null,
                    placeholderRes = R.drawable.ic_blue_tick,
                    contentScale = ContentScale.Fit
                )
            }
        }

    }
}
