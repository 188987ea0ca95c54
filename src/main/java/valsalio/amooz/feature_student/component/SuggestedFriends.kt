/*
 * Renders a horizontally scrolling strip of friend-suggestion cards, each showing an avatar, a
 * display name, a reason line, a dismiss icon and a follow button. SuggestedFriends walks the list
 * by index and builds one SuggestedFriendItem per entry. It turns the per-card no-argument
 * callbacks into calls that carry the item, its id, or its index plus the item. A card stays shown
 * only while its item is absent from deletedList, so dismissal plays a shrink animation rather
 * than an abrupt removal. The follow button's colours, label, icon and clickability all derive
 * from item.followState alone.
 */
package valsalio.amooz.feature_student.component

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandHorizontally
import androidx.compose.animation.shrinkHorizontally
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import valsalio.amooz.common.R
import valsalio.amooz.common.component.ImageLoader
import valsalio.amooz.common.extension.clickableNoRipple
import valsalio.amooz.common.theme.MainTheme
import valsalio.amooz.common.util.compose.Ltr
import valsalio.amooz.common.util.compose.RtlRow
import valsalio.amooz.common.util.function.getUserName
import valsalio.amooz.common_domain.extension.isTextRTL
import valsalio.amooz.feature_student.model.FollowState
import valsalio.amooz.feature_student.model.StudentSuggestionModel

@Composable
fun SuggestedFriends(
    modifier: Modifier,
    friendSuggestions: List<StudentSuggestionModel>,
    deletedList: List<StudentSuggestionModel>,
    onDismissClick: (StudentSuggestionModel) -> Unit,
    onFollow: (Int, StudentSuggestionModel) -> Unit,
    onOpenOtherProfile: (Int) -> Unit
) {
    // IntrinsicSize.Max makes the row as tall as its tallest card, and because every card Column
    // uses fillMaxHeight, all cards end up the same height even when their reason text wraps
    // differently.
    RtlRow(
        modifier = modifier
            .horizontalScroll(rememberScrollState())
            .height(IntrinsicSize.Max),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Together with the 8dp spacer on each side of every card, this puts the first card 16dp
        // from the edge and leaves 16dp between neighbouring cards.
        Spacer(Modifier.width(8.dp))
        // Each callback reads friendSuggestions[index] from the list passed to this composition
        // when it is invoked. A tap on the third card's follow button therefore calls onFollow(2,
        // friendSuggestions[2]), giving the caller both the position and the item.
        for (index in 0..<friendSuggestions.size) {
            Ltr {
                val item = friendSuggestions[index]
                SuggestedFriendItem(
                    item = item,
                    deletedList = deletedList,
                    onDismissClick = { onDismissClick(friendSuggestions[index]) },
                    onFollow = { onFollow(index, friendSuggestions[index]) },
                    onOpenOtherProfile = { onOpenOtherProfile(friendSuggestions[index].id) }
                )
            }
        }
        Spacer(Modifier.width(8.dp))
    }
}

/**
 * Renders one card with a hard-coded sample model. The empty deletedList keeps the card visible,
 * and the FOLLOWED state shows the "you follow" styling.
 */
@Composable
fun SuggestedFriendItemPreview() {
    SuggestedFriendItem(
        item = StudentSuggestionModel(
            0,
            "sample",
            null,
            "dfdsf",
            "saw",
            "saw",
            followedByViewer = false,
            followsViewer = false,
            followState = FollowState.FOLLOWED,
        ),
        deletedList = mutableListOf(),
        onDismissClick = {},
        onFollow = {},
        onOpenOtherProfile = {}
    )
}

@Composable
fun SuggestedFriendItem(
    item: StudentSuggestionModel,
    deletedList: List<StudentSuggestionModel>,
    onDismissClick: () -> Unit,
    onFollow: () -> Unit,
    onOpenOtherProfile: () -> Unit
) {
    // Visibility is decided by deletedList.contains(item), which uses the model's equals. Exit
    // shrinks toward the start edge over 100 ms, while enter expands from the start edge with the
    // default spec.
    AnimatedVisibility(
        visible = !deletedList.contains(item),
        enter = expandHorizontally(
            expandFrom = Alignment.Start
        ),
        exit = shrinkHorizontally(
            animationSpec = tween(100),
            shrinkTowards = Alignment.Start
        )
    ) {
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Spacer(Modifier.width(8.dp))
            // Modifier order matters here. The shadow is drawn before the clip, so it is not cut
            // off. The click ripple comes after the clip, so it stays inside the rounded shape.
            // Padding comes last, so the padded border area also opens the profile.
            Column(
                modifier = Modifier
                    .width(144.dp)
                    .fillMaxHeight()
                    .shadow(
                        elevation = 1.dp,
                        shape = MainTheme.shapes.round10
                    )
                    .clip(MainTheme.shapes.round10)
                    .background(MainTheme.colors.whiteFlexible)
                    .clickable {
                        onOpenOtherProfile()
                    }
                    .padding(8.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // With SpaceBetween, the 18dp spacer on one side balances the 18dp close icon on
                // the other, which keeps the avatar centred in the 144dp card.
                Row(
                    modifier = Modifier
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Top
                ) {
                    Spacer(Modifier.size(18.dp))
                    ImageLoader(
                        modifier = Modifier
                            .padding(horizontal = 16.dp)
                            .size(48.dp)
                            .clip(RoundedCornerShape(32.dp)),
                        item.profile_pic,
                        errorRes = R.drawable.ic_profile,
                        contentScale = ContentScale.Crop
                    )
                    // The icon has its own clickable, so a tap on it dismisses the card and does
                    // not also open the profile through the card's click handler.
                    Icon(
                        painter = painterResource(R.drawable.ic_close_suggestions),
                        contentDescription = null,
                        modifier = Modifier
                            .size(18.dp)
                            .clickable {
                                onDismissClick()
                            },
                        tint = MainTheme.colors.icon2
                    )
                }
                // weight(1f) gives the text block all leftover height. This pushes the follow
                // button to the bottom of the card, so buttons line up across cards that share the
                // same height.
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The display name is derived from both name and username. Its direction is
                    // then tested to choose Persian or English body typography.
                    val username = getUserName(arrayOf(item.name, item.username))
                    Spacer(Modifier.height(8.dp))
                    Text(
                        text = username,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 4.dp),
                        textAlign = TextAlign.Center,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = (if (username.isTextRTL()) MainTheme.typography.faBody else MainTheme.typography.enBody).copy(
                            color = MainTheme.colors.grey1,
                            textDirection = TextDirection.ContentOrRtl
                        )
                    )
                    Spacer(Modifier.height(8.dp))
                    // A null reason shows as empty text. The reason is forced to right-to-left
                    // direction and cut to two lines with an ellipsis.
                    Text(
                        text = item.reason.orEmpty(),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 4.dp),
                        textAlign = TextAlign.Center,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2,
                        style = (MainTheme.typography.faTag).copy(
                            color = MainTheme.colors.grey2,
                            textDirection = TextDirection.Rtl
                        )
                    )
                    Spacer(Modifier.height(8.dp))
                }
                // The border is always primary, but the fill is primary only for UNFOLLOWED.
                // FOLLOWED and PENDING get a whiteFlexible fill, so text and icons must switch to
                // primary in those states to stay visible.
                Box(
                    modifier = Modifier
                        .border(
                            BorderStroke(2.dp, MainTheme.colors.primary),
                            MainTheme.shapes.round10,
                        )
                        .clip(MainTheme.shapes.round10)
                        .fillMaxWidth()
                        .background(MainTheme.colors.primary.takeIf { item.followState == FollowState.UNFOLLOWED } ?: MainTheme.colors.whiteFlexible)
                        .clickableNoRipple {
                            // a pending request can't be toggled again
                            if (item.followState != FollowState.PENDING)
                                onFollow()
                        },
                    contentAlignment = Alignment.Center
                ) {
                    // The inner row is at least 40dp tall and sized to its content width, and the
                    // Box centres it within the full-width button.
                    Row(
                        modifier = Modifier
                            .width(IntrinsicSize.Max)
                            .padding(horizontal = 4.dp)
                            .heightIn(min = 40.dp),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // In the PENDING state the label and its spacer are omitted, so only the
                        // progress spinner is centred in the button. Otherwise FOLLOWED shows the
                        // you_follow string in primary, and UNFOLLOWED shows follow in whiteFix
                        // over the primary fill.
                        if (item.followState != FollowState.PENDING) {
                            Text(
                                text = stringResource(if (item.followState == FollowState.FOLLOWED) R.string.you_follow else R.string.follow),
                                modifier = Modifier.weight(1f),
                                style = (MainTheme.typography.faBodyOpposite).copy(
                                    color = if (item.followState == FollowState.FOLLOWED) MainTheme.colors.primary else MainTheme.colors.whiteFix,
                                    textDirection = TextDirection.ContentOrRtl
                                )
                            )
                            Spacer(Modifier.width(4.dp))
                        }
                        Box(
                            contentAlignment = Alignment.TopStart
                        ) {
                            // The icon follows the same state split as the label: a tick for
                            // FOLLOWED, a plus for UNFOLLOWED, each tinted to match the text
                            // colour. A primary-coloured spinner of the same 24dp size replaces
                            // the icon while PENDING, so the button does not change height.
                            if (item.followState != FollowState.PENDING)
                                Image(
                                    painter = painterResource(id = if (item.followState == FollowState.FOLLOWED) R.drawable.ic_person_tik_24dp else R.drawable.ic_person_plus_24px),
                                    contentDescription = null,
                                    modifier = Modifier
                                        .size(24.dp)
                                        .align(Alignment.Center),
                                    contentScale = ContentScale.Crop,
                                    colorFilter = ColorFilter.tint(if (item.followState == FollowState.FOLLOWED) MainTheme.colors.primary else MainTheme.colors.whiteFix)
                                )
                            else
                                CircularProgressIndicator(
                                    modifier = Modifier
                                        .size(24.dp)
                                        .align(Alignment.Center),
                                    color = MainTheme.colors.primary,
                                    strokeWidth = 3.dp
                                )
                        }
                    }
                }
                // Keeps a 4dp gap between the follow button and the card's bottom padding.
                Spacer(Modifier.height(4.dp))
            }
            // This trailing spacer, with the leading one at the start of the row, is also
            // collapsed by the exit animation, so the gap around a dismissed card closes along
            // with it.
            Spacer(Modifier.width(8.dp))
        }
    }
}
