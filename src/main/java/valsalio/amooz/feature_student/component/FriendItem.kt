/*
 * Renders one row of a friend list: a follow toggle card, an optional dismiss button, the display
 * name with an optional description, and a profile picture. The row shows only while the model's
 * disableState is NOT_DISABLE, and it animates out when dismissed. Taps leave through three
 * callbacks: the row passes the model to action, the card passes the current follow state to
 * follow, and the cross passes the model id to dismiss. The only state held here is the local
 * visibility flag; follow and disable state come from the model the caller supplies.
 */
package valsalio.amooz.feature_student.component

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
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
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import valsalio.amooz.common.R
import valsalio.amooz.common.component.ImageLoader
import valsalio.amooz.common.extension.clickableNoRipple
import valsalio.amooz.common.theme.MainTheme
import valsalio.amooz.common_domain.extension.isTextRTL
import valsalio.amooz.feature_student.model.DisableState
import valsalio.amooz.feature_student.model.FollowState
import valsalio.amooz.feature_student.model.FriendModel

/**
 * nameStyle defaults to enBody when isTextRTL returns false for displayName, otherwise faBody. The
 * model may be null, in which case the row starts hidden and the callbacks receive null.
 */
@Composable
fun FriendItem(
    modifier: Modifier = Modifier,
    model: FriendModel?,
    displayName: String,
    nameStyle: TextStyle = if (!displayName.isTextRTL()) MainTheme.typography.enBody else MainTheme.typography.faBody,
    descriptionStyle: TextStyle = MainTheme.typography.faTag,
    follow: (FollowState?) -> Unit,
    dismiss: ((Int?) -> Unit)? = null,
    action: (FriendModel?) -> Unit
) {
    // Keyed on disableState, so a new disableState from the model recomputes the flag and
    // overrides a local dismissal, while an unchanged key keeps a local false across
    // recompositions. With a null model, null == NOT_DISABLE is false, so nothing is shown.
    var visible by remember(model?.disableState) { mutableStateOf(model?.disableState == DisableState.NOT_DISABLE) }
    AnimatedVisibility(visible = visible) {
        Box(
            modifier = modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .background(MainTheme.colors.whiteFlexible)
                .clickableNoRipple {
                    // action receives the model as given, null included.
                    action(model)
                }
        ) {
            // IntrinsicSize.Max gives the row the height of its tallest child so both groups are
            // centred in the same band, and the weighted name group on the right takes all width
            // the controls leave.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(IntrinsicSize.Max),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Row(
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Without a dismiss callback, a 16dp spacer stands in for the cross so the
                    // card keeps an inset from the edge.
                    if (dismiss != null) {
                        IconButton(
                            onClick = {
                                if (visible) {
                                    // The visible check makes dismiss fire at most once per key: a
                                    // second tap during the exit animation finds visible already
                                    // false and does nothing. Hiding first starts the exit
                                    // animation before the caller reacts.
                                    visible = false
                                    dismiss(model?.id)
                                }
                            }
                        ) {
                            Icon(
                                painter = painterResource(id = R.drawable.ic_cross_20px),
                                contentDescription = null,
                                tint = MainTheme.colors.regularFix60,
                                modifier = Modifier
                                    .size(20.dp)
                            )
                        }
                    } else {
                        // The spacer is narrower than the IconButton, so the card sits closer to
                        // the edge when no cross is shown.
                        Spacer(modifier = Modifier.width(16.dp))
                    }
                    // Colours follow followState: UNFOLLOWED gives a primary fill with the plus
                    // icon tinted whiteFix, FOLLOWED gives a whiteFlexible fill with the tick icon
                    // tinted primary, and null gives a whiteFlexible fill with the plus icon
                    // tinted whiteFix. The 2dp primary border is always drawn.
                    Card(
                        modifier = Modifier
                            .width(48.dp)
                            .height(40.dp)
                            .clickableNoRipple {
                                // Taps are ignored while PENDING so follow is not called again
                                // mid-request; otherwise follow gets the current state (FOLLOWED,
                                // UNFOLLOWED or null) and the caller decides what to change.
                                if (model?.followState != FollowState.PENDING) {
                                    follow(model?.followState)
                                }
                            },
                        shape = MainTheme.shapes.round10,
                        backgroundColor = if (model?.followState == FollowState.UNFOLLOWED) MainTheme.colors.primary else MainTheme.colors.whiteFlexible,
                        border = BorderStroke(2.dp, MainTheme.colors.primary),
                    ) {
                        Box(Modifier.fillMaxSize()) {
                            if (model?.followState != FollowState.PENDING) {
                                Image(
                                    painter = painterResource(id = if (model?.followState == FollowState.FOLLOWED) R.drawable.ic_person_tik_24dp else R.drawable.ic_person_plus_24px ),
                                    contentDescription = null,
                                    Modifier
                                        .size(24.dp)
                                        .align(Alignment.Center),
                                    contentScale = ContentScale.Inside,
                                    colorFilter = ColorFilter.tint(if (model?.followState == FollowState.FOLLOWED) MainTheme.colors.primary else MainTheme.colors.whiteFix)
                                )
                            } else {
                                // PENDING replaces the icon with a 24dp spinner, matching the
                                // icon's size so the card does not change layout.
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
                }
                // The 64dp minimum height sets the row's floor, which the intrinsic-max height of
                // the parent then applies to the controls group too.
                Row(
                    modifier = Modifier
                        .weight(1f)
                        .heightIn(min = 64.dp)
                        .padding(horizontal = 16.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Column(
                        modifier = Modifier
                            .weight(1f)
                            .padding(horizontal = 16.dp)
                    ) {
                        // Text direction is forced to Rtl whatever style was chosen, and long
                        // names are cut to one line with an ellipsis.
                        Text(
                            modifier = Modifier
                                .fillMaxWidth(),
                            style = nameStyle.copy(textDirection = TextDirection.Rtl),
                            text = displayName,
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis,
                        )
                        // The description appears only when both the model and its description are
                        // non-null, with no line limit, so it can make the row taller than 64dp.
                        model?.let {
                            it.description?.let { desc ->
                                Text(
                                    modifier = Modifier
                                        .fillMaxWidth(),
                                    style = descriptionStyle.copy(textDirection = TextDirection.Rtl),
                                    text = desc
                                )
                            }
                        }
                    }
                    // Clipping 48dp with 24dp corners yields a circle; clip comes before size in
                    // the chain, and profile_pic may be null, with ic_profile passed as the
                    // placeholder.
                    ImageLoader(
                        modifier = Modifier
                            .clip(RoundedCornerShape(24.dp))
                            .size(48.dp),
                        model = model?.profile_pic,
                        placeholderRes = R.drawable.ic_profile,
                        contentScale = ContentScale.Crop
                    )
                }
            }
        }
    }
}
