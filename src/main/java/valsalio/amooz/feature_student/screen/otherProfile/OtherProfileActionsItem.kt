/*
 * Draws the row of actions on another student's profile: a gift card, a message button and one
 * button for following or blocking. Every control only calls a lambda passed in by the caller. The
 * code reads OtherProfileState to choose which buttons appear and which lambda each one calls.
 * State is never changed here, so the row only updates when the caller passes a new state.
 */
package valsalio.amooz.feature_student.screen.otherProfile

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import valsalio.amooz.common.R
import valsalio.amooz.common.component.RoundedButton
import valsalio.amooz.common.extension.clickableNoRipple
import valsalio.amooz.common.navigation.navType.GiftNavType
import valsalio.amooz.common.theme.MainTheme

@Composable
fun LazyItemScope.OtherProfileActionsItem(
    state: OtherProfileState,
    sendMessage: () -> Unit,
    unBlockStudent: () -> Unit,
    unFollowStudent: () -> Unit,
    followStudent: () -> Unit,
    onOpenGift: (GiftNavType) -> Unit,
) {
    // IntrinsicSize.Max makes the row as tall as its tallest child. The message button's
    // fillMaxHeight then stretches to that height instead of to an unbounded one.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Max),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The click modifier comes before the padding, so the 16dp margins around the card can
        // also be tapped. width(56.dp) fixes the card's size, so the later fillMaxWidth can only
        // fill those 56dp.
        Card(
            modifier = Modifier
        .clickableNoRipple {
            // If otherUserDetail is null, GiftNavType is built with null id, name and username,
            // and onOpenGift still runs.
            val otherUser =
                GiftNavType(
                    state.otherUserDetail?.id,
                    state.otherUserDetail?.name,
                    state.otherUserDetail?.username
                )
            onOpenGift(otherUser)
        }
                .padding(start = 16.dp)
                .padding(vertical = 16.dp)
                .width(56.dp)
                .fillMaxWidth(),
            shape = MainTheme.shapes.round10,
            backgroundColor = MainTheme.colors.whiteFlexible
        ) {
            Image(
                modifier = Modifier
                    .padding(12.dp)
                    .size(24.dp),
                painter = painterResource(R.drawable.ic_gift),
                contentDescription = null
            )
        }

        // The message button shows only when the student is not blocked. Together with the branch
        // below, a blocked profile shows just the gift card and the unblock button.
        if (state.blocked.not()) {
            RoundedButton(
                modifier = Modifier
                    .padding(start = 16.dp)
                    .padding(vertical = 16.dp)
                    .fillMaxHeight(),
                fillMaxWidth = false,
                onClick = sendMessage,
                backgroundColor = MainTheme.colors.accent3,
                textColor = MainTheme.colors.grey1,
                icon = painterResource(R.drawable.ic_message),
                text = stringResource(R.string.send_message),
                iconColor = MainTheme.colors.grey1,
                borderColor = MainTheme.colors.accent3,
            )
        }

        // The checks run in order of precedence. Blocked comes first, so a student who is both
        // blocked and followed shows the unblock button. Followed comes next, and the follow
        // button shows only when neither flag is set.
        if (state.blocked) {
            // weight(1f) lets this button take whatever width the gift card and message button
            // leave free. Each of the three branches uses the same weight.
            RoundedButton(
                modifier = Modifier
                    .padding(16.dp)
                    .weight(1f),
                onClick = unBlockStudent,
                backgroundColor = MainTheme.colors.whiteFlexible,
                textColor = MainTheme.colors.error,
                icon = painterResource(R.drawable.block_red_24dp),
                text = stringResource(R.string.bloced),
                borderColor = MainTheme.colors.error
            )
        } else if (state.followed) {
            RoundedButton(
                modifier = Modifier
                    .padding(16.dp)
                    .weight(1f),
                onClick = unFollowStudent,
                backgroundColor = MainTheme.colors.whiteFlexible,
                textColor = MainTheme.colors.primary,
                icon = painterResource(R.drawable.ic_person_tik_24dp),
                text = stringResource(R.string.youAreFlowing),
                iconColor = MainTheme.colors.primary,
                borderColor = MainTheme.colors.primary
            )
        } else {
            // No backgroundColor is passed here, so RoundedButton's default is used.
            RoundedButton(
                modifier = Modifier
                    .padding(16.dp)
                    .weight(1f),
                onClick = followStudent,
                textColor = MainTheme.colors.whiteFix,
                icon = painterResource(R.drawable.person_add),
                text = stringResource(
                    if (state.followedMe) R.string.youFolowBack
                    else R.string.follow
                ),
                iconColor = MainTheme.colors.whiteFix,
            )
        }
    }
}
