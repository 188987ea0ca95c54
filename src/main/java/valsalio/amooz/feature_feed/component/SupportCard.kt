/*
 * Draws one feed row in Compose: a chevron, an unseen-dot, a title-and-tag line with elapsed time,
 * and a round avatar that shows a tick when selected. Background color follows isSelected first,
 * then isSeen. Taps are routed by mode: in mode 0 a tap opens the item, in any other mode it
 * toggles selection, and a long press always requests selection. The avatar has its own handler,
 * which differs from the row only in mode 0, where a non-null selectedIndex is reported instead of
 * opening.
 */
package valsalio.amooz.feature_feed.component

import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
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
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import valsalio.amooz.common.R
import valsalio.amooz.common.component.ImageLoader
import valsalio.amooz.common.theme.MainTheme
import valsalio.amooz.common_domain.extension.isTextRTL

/**
 * Stateless: selection and seen state come in as parameters, and changes go out only through the
 * callbacks.
 */
@Composable
fun SupportCard(
    title: String?,
    imageUrl: String?,
    selectedIndex: Int? = null,
    tag: String?,
    time: String?,
    isSeen: Boolean = false,
    isSelected: Boolean = false,
    mode: Int,
    onSelectedIndex: (index: Int) -> Unit = {},
    onSelectedItem: (Boolean) -> Unit,
    onClicked: () -> Unit
) {
    val titleWithTag =
        buildAnnotatedString {
            // Picks the Persian or English subtitle style by whether the title reads
            // right-to-left; a null title makes the check false, so the English style applies.
            if (title?.isTextRTL() == true) pushStyle(
                MainTheme.typography.faSubtitle2.copy(
                    textDirection = TextDirection.ContentOrRtl
                ).toSpanStyle()
            )
            else pushStyle(
                MainTheme.typography.enSubtitle2.copy(
                    textDirection = TextDirection.ContentOrRtl
                ).toSpanStyle()
            )
            // The colon and space separate the title from the tag within the same string.
            append(
                "$title: "
            )
            // Closes the title span so the tag below gets only its own grey tag style instead of
            // stacked styles.
            pop()

            pushStyle(
                MainTheme.typography.faTag.copy(
                    textDirection = TextDirection.ContentOrRtl,
                    color = MainTheme.colors.grey2
                ).toSpanStyle()
            )
            // A null tag appends nothing, leaving just the title part.
            append(
                tag.orEmpty()
            )
            pop()
        }
    // Selection outranks seen, so a row that is both selected and seen uses the selected color.
    val background =
        if (isSelected) MainTheme.colors.selectedNotifications
        else if (isSeen) MainTheme.colors.whiteFlexible
        else MainTheme.colors.primaryMinimum
    // The whole row's click depends on mode; for example, with mode 1 and isSelected false, a tap
    // calls onSelectedItem(true).
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier.fillMaxWidth()
            .background(background)
            .combinedClickable(
                onLongClick = { onSelectedItem(true) },
                onClick = {
                    if (mode == 0) onClicked() else onSelectedItem(!isSelected)
                }
            )
            .padding(16.dp)
    )
    {
        Icon(
            painter = painterResource(R.drawable.ic_chevron_left_black_24dp),
            contentDescription = null,
            tint = MainTheme.colors.icon2,
        )
        Spacer(modifier = Modifier.width(8.dp))
        // Alpha hides the dot for seen items while keeping its 8dp slot, so the text does not
        // shift.
        Spacer(modifier = Modifier.size(8.dp).clip(CircleShape)
            .alpha(if (isSeen) 0F else 1F)
            .background(MainTheme.colors.systemColorBlue))
        // weight(1f) gives the text column all width left between the fixed-size icon and avatar.
        Column(
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.End,
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = 8.dp)
        ) {
            // The outer style forces right-to-left paragraph direction, while the spans inside
            // keep ContentOrRtl.
            Text(
                text = titleWithTag, textAlign = TextAlign.Start,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis,
                style = TextStyle(textDirection = TextDirection.Rtl)
            )
            // With no time, an empty string still occupies the second line.
            Text(
                text = if (time != null) "$time ${stringResource(R.string.ago)}" else "",
                style = MainTheme.typography.faTag.copy(
                    textDirection = TextDirection.ContentOrRtl,
                    color = MainTheme.colors.grey2
                ),
                textAlign = TextAlign.Start,
            )
        }
        Spacer(modifier = Modifier.width(8.dp))
        Box(
            contentAlignment = Alignment.TopStart,
            modifier = Modifier.size(48.dp)
        ) {
            // Taps on the avatar are handled here rather than by the row's handler.
            ImageLoader(
                modifier = Modifier
                    .combinedClickable(
                        onLongClick = { onSelectedItem(true) },
                        onClick = {
                            if (mode == 0) {
                                // For example, in mode 0 with selectedIndex 3, a tap calls
                                // onSelectedIndex(3); with null it falls back to onClicked.
                                if (selectedIndex !=
                                    null
                                ) {
                                    onSelectedIndex(selectedIndex)
                                } else {
                                    onClicked()
                                }
                            } else {
                                onSelectedItem(!isSelected)
                            }
                        }
                    )
                    .size(48.dp)
                    .clip(CircleShape),
                model = imageUrl,
                placeholderRes = R.drawable.ic_profile
            )
            // Declared after the avatar so the tick draws on top of it, in the bottom-start
            // corner.
            if (isSelected) ImageLoader(
                modifier = Modifier.size(16.dp).align(Alignment.BottomStart),
                model = null,
                placeholderRes = R.drawable.ic_blue_tick,
                contentScale = ContentScale.Fit
            )
        }
    }
}
