/*
 * Renders a horizontally scrolling preview of up to four review cards under a header showing the
 * formatted review count. When the list holds more than four reviews, a "see all" tile is
 * appended. PreviewReviewsList passes every callback unchanged to each PreviewReviewsItem and
 * reuses showAll for the header, the tile and each card's click. Each card keeps its own
 * options-menu visibility state and reports actions by review id, profile actions by student id.
 */
package valsalio.amooz.feature_explore.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.horizontalScroll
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
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import valsalio.amooz.common.R
import valsalio.amooz.common.extension.clickableNoRipple
import valsalio.amooz.common.theme.MainTheme
import valsalio.amooz.common.util.compose.BoxLtr
import valsalio.amooz.common.util.compose.RtlRow
import valsalio.amooz.common.util.function.getUserName
import valsalio.amooz.feature_explore.model.ReviewRatingModel

@Composable
fun PreviewReviewsList(
    modifier: Modifier = Modifier,
    myId: Int?,
    cornerRoundSize: RoundedCornerShape = MainTheme.shapes.round5,
    list: List<ReviewRatingModel>,
    reviewsCountFormatted: String,
    onReport: (Int) -> Unit,
    onReply: (Int, String) -> Unit,
    onOpenOtherProfile: (Int) -> Unit,
    onOpenProfile: () -> Unit,
    showAll: () -> Unit
) {
    // The first four reviews are derived once per distinct list, since remember is keyed on the
    // list. A new list recomputes the slice, and an empty list yields no cards, only the spacers.
    val displayedItems = remember(list) {
        derivedStateOf { list.take(4) }
    }
    // The header is emitted outside the scrolling row, so it stays in place while the cards
    // scroll.
    Header(reviewsCountFormatted, showAll)
    RtlRow(
        modifier = modifier.horizontalScroll(rememberScrollState()),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // This leading spacer plus the 8dp spacer before each card give a 16dp gap before the
        // first card and 8dp between cards.
        Spacer(modifier = Modifier.width(8.dp))
        displayedItems.value.forEach {
            Spacer(modifier = Modifier.width(8.dp))
            PreviewReviewsItem(
                shape = cornerRoundSize,
                item = it,
                onReport = onReport,
                onReply = onReply,
                onOpenOtherProfile = onOpenOtherProfile,
                onOpenProfile = onOpenProfile,
                onClick = showAll,
                myId = myId
            )
        }
        // The tile is shown only when reviews were hidden by the take(4) cut. With exactly four
        // reviews all are shown and no tile appears.
        if (list.size > 4) {
            Column(
                modifier = Modifier
                    .padding(vertical = 0.dp, horizontal = 16.dp)
                    .clickableNoRipple { showAll() },
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // A 48dp rounded, blue-bordered box that holds the arrow icon. Clipping and the
                // border both use the same shape passed in for the cards.
                Box(
                    modifier = Modifier
                        .size(48.dp)
                        .clip(cornerRoundSize)
                        .border(
                            width = 2.dp,
                            color = MainTheme.colors.systemColorBlue,
                            shape = cornerRoundSize
                        ),
                    contentAlignment = Alignment.Center
                ) {
                    // The back-arrow drawable is rotated 180 degrees so it points the opposite
                    // way, and it is tinted to match the border.
                    Image(
                        painter = painterResource(R.drawable.ic_arrow_back_black_24dp),
                        contentDescription = null,
                        modifier = Modifier.rotate(180f),
                        colorFilter = ColorFilter.tint(
                            color = MainTheme.colors.systemColorBlue,
                        )
                    )
                }
                Spacer(modifier = Modifier.height(8.dp))
                Text(
                    text = stringResource(id = R.string.seeAll),
                    style = MainTheme.typography.faBody.copy(color = MainTheme.colors.systemColorBlue)
                )
            }
            // Trailing spacing: 8dp after the tile, or 16dp after the last card when there is no
            // tile. The end padding then matches the 16dp lead-in.
            Spacer(modifier = Modifier.width(8.dp))
        } else {
            Spacer(modifier = Modifier.width(16.dp))
        }
    }
}

@Composable
private fun Header(reviewsCountFormatted: String, onClick: () -> Unit) {
    // The row fills the width with SpaceBetween, so the count text and the title sit at opposite
    // ends. It has 24dp above, 16dp on both sides and 16dp below.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 24.dp)
            .padding(horizontal = 16.dp)
            .padding(bottom = 16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The count string is joined with the localized word by a single space and forced to
        // right-to-left direction. Tapping it triggers the same show-all action as the tile.
        Text(
            text = reviewsCountFormatted + " " + stringResource(id = R.string.viewpoint),
            modifier = Modifier.clickableNoRipple { onClick() },
            style = MainTheme.typography.faBody.copy(
                color = MainTheme.colors.systemColorBlue,
                textDirection = TextDirection.Rtl
            )
        )
        Text(
            text = stringResource(id = R.string.comments),
            modifier = Modifier.padding(start = 16.dp),
            textAlign = TextAlign.Center,
            style = MainTheme.typography.faSubtitle1.copy(color = MainTheme.colors.grey1)
        )
    }
}


/**
 * Draws one fixed-width card: reviewer avatar, name, star rating, age text, an options menu, the
 * comment and optionally the first reply. Tapping the card calls onClick. Tapping the header row
 * opens either the own profile or the reviewer's profile.
 */
@Composable
fun PreviewReviewsItem(
    modifier: Modifier = Modifier,
    myId: Int?,
    shape: RoundedCornerShape = MainTheme.shapes.round10,
    item: ReviewRatingModel,
    onReport: (Int) -> Unit,
    onReply: (Int, String) -> Unit,
    onOpenOtherProfile: (Int) -> Unit,
    onOpenProfile: () -> Unit,
    onClick: () -> Unit
) {
    // The menu visibility is local to each card, so opening one card's menu does not affect the
    // others.
    var dropDownMenuVisible by remember {
        mutableStateOf(false)
    }
    // Only the first reply is ever shown. A missing list, an empty list or a reply whose comment
    // is null or blank all make hasReplies false.
    val reply = item.replies?.firstOrNull()
    val hasReplies = reply?.comment?.isNotBlank() == true
    // The shadow is applied before clip and background, so it is drawn around the rounded shape
    // rather than being cut off by it. The card is fixed at 270dp wide.
    Column(
        modifier = modifier
            .shadow(
                elevation = 1.dp,
                shape = shape,
                ambientColor = Color.Black,
                spotColor = Color.Black
            )
            .clickableNoRipple { onClick() }
            .width(270.dp)
            .clip(shape)
            .background(MainTheme.colors.whiteFlexible),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(modifier = Modifier.height(16.dp))
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickableNoRipple {
                    // Own review opens the own profile, otherwise the reviewer's profile
                    if (item.studentId != null && item.studentId == myId) {
                        onOpenProfile()
                    } else {
                        // A review with no studentId does nothing on tap, because neither profile
                        // callback is invoked.
                        item.studentId?.let { onOpenOtherProfile(it) }
                    }
                }
                .padding(start = 16.dp, end = 8.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Avatar(
                modifier = Modifier.size(40.dp),
                item.profilePic
            )
            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(horizontal = 8.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start,
            ) {
                // The display name is chosen by getUserName from the name and username. It is cut
                // to one ellipsized line so long names cannot grow the row.
                Text(
                    text = getUserName(arrayOf(item.name, item.username)),
                    modifier = Modifier,
                    textAlign = TextAlign.Start,
                    style = MainTheme.typography.faTag.copy(textDirection = TextDirection.Rtl),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
                Row(
                    modifier = Modifier,
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Spacer(
                        modifier = Modifier.height(5.dp)
                    )
                    // Grey stars are drawn first for the missing points, then tinted stars for the
                    // rating. For a rate of 3 that gives 2 grey stars followed by 3 normal ones.
                    // For a rate of 7, repeat gets a negative count and draws no grey stars, while
                    // coerceAtMost caps the normal ones at 5.
                    repeat(5 - item.rate) {
                        Image(
                            painter = painterResource(R.drawable.ic_star_36dp),
                            contentDescription = null,
                            modifier = Modifier.padding(end = 1.dp).size(12.dp),
                            colorFilter = ColorFilter.tint(
                                color = MainTheme.colors.disable
                            )
                        )
                    }
                    repeat(item.rate.coerceAtMost(5)) {
                        Image(
                            painter = painterResource(R.drawable.ic_star_36dp),
                            contentDescription = null,
                            modifier = Modifier.padding(end = 1.dp).size(12.dp),
                        )
                    }
                    // The age text is appended with the localized "ago" word only when createdAt
                    // exists. Otherwise the stars end the row.
                    if (item.createdAt != null) {
                        Spacer(
                            modifier = Modifier.width(8.dp)
                        )
                        Text(
                            text = item.createdAt + " " + stringResource(id = R.string.ago),
                            modifier = Modifier,
                            textAlign = TextAlign.Start,
                            style = MainTheme.typography.faSubTagGrey2.copy(textDirection = TextDirection.Rtl),
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                        )
                    }
                }
            }
            // The 32dp box is the tap target that opens the menu. ReviewsOptionsMenu itself
            // receives the visibility flag and closes itself through onDismissMenu.
            BoxLtr(
                modifier = Modifier
                    .size(32.dp)
                    .clickableNoRipple { dropDownMenuVisible = true },
                contentAlignment = Alignment.Center
            ) {
                // Each action first hides the menu and then calls the outer callback. Reply and
                // report are skipped entirely when the review has no id, and reply passes an empty
                // string when the comment is null.
                ReviewsOptionsMenu(
                    dropDownMenuVisible = dropDownMenuVisible,
                    onDismissMenu = { dropDownMenuVisible = false },
                    onReply = {
                        dropDownMenuVisible = false
                        if (item.id != null) {
                            onReply(item.id, item.comment ?: "")
                        }
                    },
                    onReportStudent = {
                        dropDownMenuVisible = false
                        item.id?.let { onReport(it) }
                    }
                )
            }
        }
        Spacer(modifier = Modifier.height(16.dp))
        // The minimum and maximum line counts are equal, so the comment always takes exactly 2
        // lines when a reply follows, or 4 lines otherwise. Short comments are padded out and long
        // ones are ellipsized, and the reply's own fixed 2 lines keep the total text height the
        // same either way.
        Text(
            text = item.comment ?: "",
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    vertical = 0.dp,
                    horizontal = 16.dp
                ),
            style = MainTheme.typography.faSubtitle2.copy(
                textAlign = TextAlign.Start,
                textDirection = TextDirection.ContentOrRtl,
            ),
            overflow = TextOverflow.Ellipsis,
            maxLines = if (hasReplies) 2 else 4,
            minLines = if (hasReplies) 2 else 4
        )
        // This is the same 2-line fixed block as the comment. It is prefixed with the localized
        // reply label and a space, and it is only composed when the first reply has a non-blank
        // comment.
        if (hasReplies) {
            Spacer(modifier = Modifier.height(8.dp))
            Text(
                text = stringResource(R.string.reply_colon) + " " + reply?.comment,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        vertical = 0.dp,
                        horizontal = 16.dp
                    ),
                style = MainTheme.typography.faTag.copy(
                    textAlign = TextAlign.Start,
                    textDirection = TextDirection.ContentOrRtl,
                ),
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                minLines = 2
            )
        }
        // The bottom spacer mirrors the 16dp top spacer, so the content is vertically padded
        // inside the clipped card.
        Spacer(modifier = Modifier.height(16.dp))
    }
}
