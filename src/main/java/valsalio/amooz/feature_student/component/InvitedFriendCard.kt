/*
 * Renders one row of a student's invited-friends list: a follow toggle at the start, then an
 * end-aligned group with an optional premium badge, the display name and a round avatar. Tapping
 * anywhere on the row calls onOpenOtherProfile with the student and isMe, and tapping the toggle
 * card calls onFollowStateChanged. The composable keeps no state of its own, so the toggle's look
 * changes only when the caller recomposes it with a student whose followedByViewer has changed.
 * The nullable flags are tested with == true, so null counts as false.
 */
package valsalio.amooz.feature_student.component

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.dp
import valsalio.amooz.common.R
import valsalio.amooz.common.component.ImageLoader
import valsalio.amooz.common.extension.clickableNoRipple
import valsalio.amooz.common.theme.MainTheme
import valsalio.amooz.common.util.function.getUserName
import valsalio.amooz.common_domain.extension.isTextRTL
import valsalio.amooz.feature_student.model.StudentInvitedFriendsModel

/**
 * Reads followedByViewer but never changes it. After onFollowStateChanged, the caller must supply
 * an updated model for the icon and colours to switch.
 */
@Composable
fun InvitedFriendCard(
    modifier: Modifier = Modifier,
    student: StudentInvitedFriendsModel,
    isMe:Boolean = false,
    onFollowStateChanged: () -> Unit,
    onOpenOtherProfile: (student: StudentInvitedFriendsModel, isMe: Boolean) -> Unit,
) {
    // Background and the click handler come before padding, so the colour fills the padded area
    // and the padding is clickable too.
    Row(
        modifier
            .fillMaxWidth()
            .background(MainTheme.colors.whiteFlexible)
            .clickableNoRipple { onOpenOtherProfile(student, isMe) }
            .padding(horizontal = 16.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Follow button only for non-mutual friends other than the current user
        if (!(student.isMutualFollowers == true) && !isMe) {
            // When the card is hidden, the else branch puts a 48dp spacer in its place, the same
            // width as the card, so names and avatars line up whether or not the button shows.
            val shape = MainTheme.shapes.round10
            // Followed gives a white fill inside the primary border, which looks outlined. Not
            // followed or null gives a solid primary fill.
            val backgroundColor = if (student.followedByViewer == true) {
                MainTheme.colors.whiteFlexible
            } else MainTheme.colors.primary
            val border = BorderStroke(2.dp, MainTheme.colors.primary)
            Card(
                modifier = Modifier
                    .width(48.dp)
                    .height(40.dp)
                    .clickableNoRipple { onFollowStateChanged() },
                shape = shape,
                backgroundColor = backgroundColor,
                border = border
            ) {
                Box(Modifier.fillMaxSize()) {
                    // Icon and tint flip with the fill so the icon contrasts with the card.
                    // Followed shows ic_person_tik_24dp tinted primary on white, and otherwise
                    // ic_person_plus_24px tinted whiteFix on primary.
                    val painter = painterResource(
                        if (student.followedByViewer == true) R.drawable.ic_person_tik_24dp
                        else R.drawable.ic_person_plus_24px
                    )
                    val tint = if (student.followedByViewer == true) MainTheme.colors.primary
                    else MainTheme.colors.whiteFix

                    Image(
                        painter = painter,
                        contentDescription = null,
                        modifier = Modifier
                            .size(24.dp)
                            .align(Alignment.Center),
                        contentScale = ContentScale.Inside,
                        colorFilter = ColorFilter.tint(tint)
                    )
                }
            }
        } else Spacer(Modifier.width(48.dp))

        Spacer(Modifier.width(4.dp))

        // weight(1f) takes the width left after the toggle and the 4dp gap, and Arrangement.End
        // packs the badge, name and avatar against the end edge.
        Row(
            modifier = Modifier.weight(1f),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.End
        ) {
            val text = getUserName(arrayOf(student.name, student.username))
            if (student.isPremium == true) {
                // No model is given, and ic_vip is passed as placeholderRes for the badge.
                ImageLoader(
                    modifier = Modifier,
                    model = null,
                    placeholderRes = R.drawable.ic_vip,
                    contentScale = ContentScale.Fit
                    )
                Spacer(Modifier.width(8.dp))
                Text(
                    modifier = Modifier.padding(top = 8.dp),
                    text = stringResource(R.string.dot),
                    style = MainTheme.typography.faSubtitle2.copy(
                        textAlign = TextAlign.Center
                    )
                )
                Spacer(Modifier.width(8.dp))
            }
            // Typography is chosen by the name's script: faSubtitle2 when isTextRTL is true, and
            // enSubtitle2 otherwise. ContentOrRtl uses RTL when the text has no strong directional
            // characters.
            Text(
                text = text,
                textAlign = TextAlign.End,
                style = (if (!text.isTextRTL())
                    MainTheme.typography.enSubtitle2
                else MainTheme.typography.faSubtitle2).copy(
                    textDirection = TextDirection.ContentOrRtl,
                )
            )
            Spacer(Modifier.width(16.dp))
            // A 24dp corner radius on a 48dp square makes the avatar a circle. ic_profile is the
            // placeholder for profilePic.
            ImageLoader(
                modifier = Modifier.clip(RoundedCornerShape(24.dp))
                    .size(48.dp),
                model = student.profilePic,
                placeholderRes = R.drawable.ic_profile,
                contentScale = ContentScale.Crop
            )
        }
    }
}
