/*
 * Shows a card that invites the user to invite friends: an icon with a title and description, and
 * a full-width button below them. The card keeps no state. Its only input is the callback that the
 * button runs when clicked.
 */
package valsalio.amooz.feature_student.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.dp
import valsalio.amooz.common.R
import valsalio.amooz.common.component.ImageLoader
import valsalio.amooz.common.component.RoundedButton
import valsalio.amooz.common.extension.gradientBackground
import valsalio.amooz.common.theme.MainTheme

/**
 * Hands onInviteFriends straight to the button's onClick, so the caller decides what happens on
 * each click.
 */
@Composable
fun InviteFriendCard(onInviteFriends: () -> Unit) {
    // The order of these modifiers matters. Padding comes before shadow and clip, so the 16dp
    // becomes an outer margin and the shadow and rounded shape cover only the inner area. Clip
    // comes before gradientBackground, so the two-color gradient stays inside the round10 corners.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp)
            .shadow(elevation = 1.dp, shape = MainTheme.shapes.round10)
            .clip(MainTheme.shapes.round10)
            .gradientBackground(
                colors = listOf(
                    Color(0xff9D1CB1),
                    Color(0xff7834DE)
                ),
                angle = 135f
            ),
        contentAlignment = Alignment.TopStart
    ) {
        // The inner 16dp padding keeps the content clear of the card's rounded edges. It also
        // stacks the header row, a spacer and the button from top to bottom.
        Column(
            modifier = Modifier
                .padding(16.dp)
                .fillMaxWidth()
                .wrapContentHeight(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The icon keeps its own size, and the weighted text column takes all the remaining
            // width. Because of that, SpaceBetween has no spare space to spread out.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                ImageLoader(
                    model = R.drawable.ic_invite,
                    contentScale = ContentScale.Inside,
                )
                // weight(1f) lets long text wrap inside the row instead of pushing the icon out.
                // The start padding puts 8dp between the icon and the text.
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .padding(start = 8.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // copy keeps the theme's text style and changes only the text direction.
                    // ContentOrRtl takes the direction from the text itself and uses right-to-left
                    // when the content does not settle it.
                    Text(
                        text = stringResource(R.string.inviting_friends_card_title),
                        modifier = Modifier.fillMaxWidth(),
                        style = MainTheme.typography.faSubtitle1Opposite.copy(textDirection = TextDirection.ContentOrRtl)
                    )
                    Spacer(modifier = Modifier.height(8.dp))
                    Text(
                        text = stringResource(R.string.inviting_friends_card_desc),
                        modifier = Modifier.fillMaxWidth(),
                        style = MainTheme.typography.faTagOpposite.copy(textDirection = TextDirection.ContentOrRtl)
                    )
                }
            }
            // Leaves 24dp between the header row and the action button.
            Spacer(modifier = Modifier.height(24.dp))
            RoundedButton(
                modifier = Modifier.fillMaxWidth(),
                backgroundColor = MainTheme.colors.primary,
                text = stringResource(R.string.invite_friends),
                textColor = MainTheme.colors.whiteFix,
                onClick = onInviteFriends
            )
        }
    }
}
