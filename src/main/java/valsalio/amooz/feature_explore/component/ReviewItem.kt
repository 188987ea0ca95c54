/*
 * Renders one review with its replies as a Compose card. ReviewItem draws the review itself
 * through ReviewItemDetails. It then draws each reply as a bordered card beneath, after converting
 * it with toReviewRatingModel. No data is changed here; every user action leaves through the
 * caller's callbacks. The only state is a per-card flag that shows or hides the options menu. The
 * preview composes both the full item and a bare details card.
 */
package valsalio.amooz.feature_explore.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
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
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import valsalio.amooz.common.R
import valsalio.amooz.common.extension.clickableNoRipple
import valsalio.amooz.common.theme.MainTheme
import valsalio.amooz.common.util.function.getUserName
import valsalio.amooz.feature_explore.mapper.toReviewRatingModel
import valsalio.amooz.feature_explore.model.ReviewRatingModel

/**
 * Replying to the review or to any of its replies calls onReply with the parent review's id. So a
 * reply thread always attaches to the top-level review. Reporting goes through the id of whichever
 * model the card shows.
 */
@Composable
fun ReviewItem(
    modifier: Modifier = Modifier,
    shape: RoundedCornerShape = MainTheme.shapes.round10,
    item: ReviewRatingModel,
    myId: Int?,
    onReply: (replyId: Int?, comment: String) -> Unit,
    onReport: (replyId: Int?) -> Unit,
    onOpenOtherProfile: (userId: Int) -> Unit,
    onOpenProfile: () -> Unit,
) {
    // Only the first reply's comment decides this. If that reply is blank or missing, no replies
    // are drawn, even if later ones have text. If it has text, every reply is drawn, blank ones
    // included.
    val hasReply =
        item.replies?.firstOrNull()?.comment?.isNotBlank() == true
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(MainTheme.colors.whiteFlexible),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The top-level review uses the default showRating = true, so its stars appear.
        ReviewItemDetails(
            modifier = Modifier,
            myId = myId,
            item = item,
            onReport = onReport,
            onReply = {
                if (item.id != null) {
                    // A null comment becomes an empty string, so the callback always gets a
                    // non-null text. A review without an id ignores the reply action entirely.
                    onReply(item.id, item.comment ?: "")
                }
            },
            onOpenOtherProfile = onOpenOtherProfile,
            onOpenProfile = onOpenProfile
        )
        if (hasReply) {
            // The 8dp spacer is added only from the second reply on. It separates the cards
            // without adding a gap above the first one.
            item.replies?.forEachIndexed { index, reply ->
                if (index > 0) Spacer(Modifier.height(8.dp))
                Box(
                    Modifier.padding(horizontal = 16.dp)
                ) {
                    // The border and the clip share one shape (round10 by default), so the outline
                    // follows the clipped corners. showRating = false hides the stars and also the
                    // gap after the date.
                    ReviewItemDetails(
                        modifier = Modifier
                            .border(
                                width = 1.dp,
                                color = MainTheme.colors.border,
                                shape = shape
                            )
                            .clip(shape),
                        myId = myId,
                        item = reply.toReviewRatingModel(
                            replyColon = stringResource(R.string.reply_colon)
                        ),
                        showRating = false,
                        onReport = onReport,
                        onReply = {
                            if (item.id != null) {
                                // This passes the parent item's id but the reply's own comment
                                // text, so the reply targets the parent review while quoting the
                                // reply.
                                onReply(item.id, reply.comment ?: "")
                            }
                        },
                        onOpenOtherProfile = onOpenOtherProfile,
                        onOpenProfile = onOpenProfile
                    )
                }
            }
            // This bottom gap is added only when replies were drawn.
            Spacer(Modifier.height(16.dp))
        }
    }
}

/**
 * Draws one review or reply. The top row holds the options button, then the name and date column,
 * then the avatar. The comment text sits below.
 */
@Composable
private fun ReviewItemDetails(
    modifier: Modifier = Modifier,
    myId: Int?,
    item: ReviewRatingModel,
    showRating: Boolean = true,
    showOptions: Boolean = true,
    onReport: (replyId: Int?) -> Unit,
    onReply: () -> Unit,
    onOpenOtherProfile: (userId: Int) -> Unit,
    onOpenProfile: () -> Unit
) {
    // Each card keeps its own menu flag, so opening one card's menu leaves the others closed. It
    // is not saved across configuration changes, because it uses remember and not
    // rememberSaveable.
    var dropDownMenuVisible by remember { mutableStateOf(false) }
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(MainTheme.colors.whiteFlexible),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(Modifier.height(16.dp))
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = 8.dp,
                    end = 16.dp
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Box(
                modifier = Modifier
                    .size(32.dp)
                    .clickableNoRipple {
                        // Tapping the 32dp options area toggles the menu. A second tap closes it
                        // without choosing anything.
                        dropDownMenuVisible = !dropDownMenuVisible
                    },
                contentAlignment = Alignment.Center
            ) {
                // Each action closes the menu before forwarding, so the menu is already hidden
                // when the caller reacts.
                ReviewsOptionsMenu(
                    dropDownMenuVisible = dropDownMenuVisible,
                    allowReply = showOptions,
                    onDismissMenu = remember {
                        { dropDownMenuVisible = false }
                    },
                    onReply = remember(onReply) {
                        {
                            dropDownMenuVisible = false
                            onReply()
                        }
                    },
                    onReportStudent = remember(item, onReport) {
                        {
                            dropDownMenuVisible = false
                            // When the shown item has no id, the report action only closes the
                            // menu and nothing is reported.
                            item.id?.let { id -> onReport(id) }
                        }
                    }
                )
            }
            // weight(1f) gives this column all the width the fixed-size options box and avatar
            // leave. That lets a long name ellipsize on one line instead of pushing the avatar
            // out.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(horizontal = 8.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.End
            ) {
                // The name and the username are passed to getUserName in that order.
                Text(
                    text = getUserName(arrayOf(item.name, item.username)),
                    modifier = Modifier,
                    textAlign = TextAlign.Start,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MainTheme.typography.faTag.copy(
                        textDirection = TextDirection.Rtl
                    )
                )
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Spacer(Modifier.height(5.dp))
                    // The date string is shown as given and followed by the localized ago suffix.
                    // With no date, the whole label and its trailing gap are skipped.
                    item.createdAt?.let { date ->
                        Text(
                            text = "$date ${stringResource(R.string.ago)}",
                            modifier = Modifier,
                            textAlign = TextAlign.Start,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = MainTheme.typography.faSubTagGrey2.copy(
                                textDirection = TextDirection.Rtl
                            )
                        )
                        if (showRating) Spacer(Modifier.width(8.dp))
                    }
                    if (showRating) {
                        // Filled stars for the rating, greyed-out stars for the rest of five
                        repeat(item.rate.coerceAtMost(5)) {
                            Image(
                                modifier = Modifier
                                    .padding(
                                        start = 1.dp,
                                    )
                                    .size(12.dp),
                                painter = painterResource(R.drawable.ic_star_36dp),
                                contentDescription = null
                            )
                        }
                        // repeat does nothing for a count of zero or less. So for rate 7 the first
                        // loop draws 5 filled stars and this loop draws none.
                        repeat(5 - item.rate) {
                            Image(
                                modifier = Modifier
                                    .padding(
                                        start = 1.dp,
                                    )
                                    .size(12.dp),
                                painter = painterResource(R.drawable.ic_star_36dp),
                                contentDescription = null,
                                colorFilter = ColorFilter.tint(MainTheme.colors.disable)
                            )
                        }
                    }
                }
            }
            Avatar(
                modifier = Modifier
                    .size(40.dp)
                    .clickableNoRipple {
                        // Taps on an avatar with no studentId do nothing. A null myId counts as
                        // "someone else", so a signed-out viewer always opens the other user's
                        // profile.
                        item.studentId?.let { studentId ->
                            if (myId == null || myId != studentId) {
                                onOpenOtherProfile(studentId)
                            } else {
                                // Reached only when myId equals the review's studentId, so the
                                // viewer opens their own profile screen instead.
                                onOpenProfile()
                            }
                        }
                    },
                profileUrl = item.profilePic
            )
        }
        // With no comment, both the text and the 16dp spacer above it are left out. The card then
        // ends after the header and its bottom spacer.
        item.comment?.let { comment ->
            Spacer(Modifier.height(16.dp))
            Text(
                text = comment,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                overflow = TextOverflow.Ellipsis,
                style = MainTheme.typography.faSubtitle2.copy(
                    textAlign = TextAlign.Start,
                    textDirection = TextDirection.ContentOrRtl
                )
            )
        }
        Spacer(Modifier.height(16.dp))
    }
}

@Preview
@Composable
fun PreviewReviewItem() {
    MainTheme {
        Column {
            // replies is empty here, so hasReply is false and only the main review shows. myId 0
            // differs from studentId 123, so tapping the avatar takes the other-profile path.
            ReviewItem(
                item = ReviewRatingModel(
                    name = "کاربر نمونه",
                    comment = "آموزش توی این برنامه خیلی خوب هست",
                    rate = 3,
                    profilePic = "",
                    id = 123,
                    studentId = 123,
                    createdAt = "۱۴ ماه",
                    replies = listOf(),
                    username = "@sample_user",
                    commentLink = null,
                    reactions = null
                ),
                myId = 0,
                onOpenOtherProfile = {},
                onOpenProfile = {},
                onReply = { _, _ -> },
                onReport = {}
            )
            Spacer(Modifier.height(24.dp))
            // Here myId equals studentId (123), so tapping the avatar takes the own-profile path.
            // With showRating false, no stars are drawn.
            ReviewItemDetails(
                item = ReviewRatingModel(
                    name = "کاربر نمونه",
                    comment = "آموزش توی این برنامه خیلی خوب هست",
                    rate = 3,
                    profilePic = "",
                    id = 123,
                    studentId = 123,
                    createdAt = "۱۴ ماه",
                    replies = listOf(),
                    username = "@sample_user",
                    commentLink = null,
                    reactions = null
                ),
                showRating = false,
                myId = 123,
                onOpenOtherProfile = {},
                onOpenProfile = {},
                onReply = {},
                onReport = {}
            )
        }

    }
}
