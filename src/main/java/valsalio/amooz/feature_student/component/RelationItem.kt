/*
 * Draws one row of a student relationship list with an optional follow button, then a
 * right-aligned name and XP column, then an avatar. The component keeps no state of its own.
 * Clicking the row hands the student's id to onOpenOtherProfile, and clicking the button hands the
 * same data object and its index to onFollowStateChanged. The icon, colours and spinner change
 * only when the caller recomposes with a new followState. When isMe is true the follow button is
 * left out and row clicks do nothing.
 */
package valsalio.amooz.feature_student.component

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.CircularProgressIndicator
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
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import valsalio.amooz.common.R
import valsalio.amooz.common.component.ImageLoader
import valsalio.amooz.common.extension.clickableNoRipple
import valsalio.amooz.common.theme.MainTheme
import valsalio.amooz.common.util.function.getUserName
import valsalio.amooz.common_domain.extension.formatDecimalSeparator
import valsalio.amooz.common_domain.extension.isTextRTL
import valsalio.amooz.feature_student.model.FollowState
import valsalio.amooz.feature_student.model.StudentRelationshipsModel

/**
 * The index is never read here; it is passed back untouched with data so the caller can find the
 * item in its own list. isMe defaults to false, so callers that omit it get the follow button and
 * a clickable row.
 */
@Composable
fun RelationItem(
    modifier: Modifier = Modifier,
    index: Int,
    data: StudentRelationshipsModel,
    isMe: Boolean = false,
    onFollowStateChanged: (StudentRelationshipsModel, Int) -> Unit,
    onOpenOtherProfile: (Int) -> Unit
) {
    // The background and click handler come before padding in the modifier chain, so both cover
    // the padded area as well as the content. SpaceBetween pushes the follow button to the start
    // and the name and avatar block to the end.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(MainTheme.colors.whiteFlexible)
            .clickableNoRipple(enabled = true, onClick = {
                if (!isMe) { // "I" me if its My Following like
                    onOpenOtherProfile(data.id)
                }
            })
            .padding(horizontal = 16.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        //if not "I" show follow button
        if (!isMe) {
            // The button is 48 by 40 dp. Its click is disabled while followState is PENDING, so
            // taps made while a change is in flight are not forwarded a second time.
            Card(
                shape = MainTheme.shapes.round10,
                modifier = Modifier
                    .width(48.dp)
                    .height(40.dp)
                    .clickableNoRipple(
                        enabled = data.followState != FollowState.PENDING,
                        onClick = {
                            onFollowStateChanged(data, index)
                        }),
                border = BorderStroke(width = 2.dp, color = MainTheme.colors.primary),
                backgroundColor = when (data.followState) {
                    // UNFOLLOWED gives a solid primary fill. Every other state gives a white fill
                    // inside the primary border.
                    FollowState.UNFOLLOWED -> MainTheme.colors.primary
                    else -> MainTheme.colors.whiteFlexible
                }
            ) {
                // The Box aligns content to TopStart, but both possible children override this
                // with their own Center alignment.
                Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
                    if (data.followState != FollowState.PENDING) {
                        Image(
                            painter = painterResource(
                                when (data.followState) {
                                    // The icon and its tint are matched to the fill. FOLLOWED
                                    // shows the tick tinted primary on white. Any other
                                    // non-pending state shows the plus icon tinted whiteFix, which
                                    // for UNFOLLOWED sits on the primary fill.
                                    FollowState.FOLLOWED -> R.drawable.ic_person_tik_24dp
                                    else -> R.drawable.ic_person_plus_24px
                                }
                            ),
                            contentDescription = null,
                            modifier = Modifier
                                .size(24.dp)
                                .align(Alignment.Center),
                            contentScale = ContentScale.Inside,
                            colorFilter = ColorFilter.tint(
                                when (data.followState) {
                                    FollowState.FOLLOWED -> MainTheme.colors.primary
                                    else -> MainTheme.colors.whiteFix
                                }
                            )
                        )
                    } else {
                        // PENDING replaces the icon with a 24 dp primary spinner of the same size.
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

        // weight(1f) gives this block all the width the follow button does not use. When isMe is
        // true, that means the whole row.
        Row(
            modifier = Modifier
                .weight(1f),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Passes the name and then the username to getUserName, and one resulting string is
            // shown.
            val userName = getUserName(arrayOf(data.name, data.username))
            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(horizontal = 16.dp),
                horizontalAlignment = Alignment.End,
                verticalArrangement = Arrangement.Top
            ) {
                // Text that isTextRTL does not report as right-to-left gets enBody unchanged.
                // Right-to-left text gets faBody in grey1 with ContentOrRtl direction. In both
                // cases the text is end-aligned, kept to one line and cut with an ellipsis.
                Text(
                    text = userName,
                    style = if (!userName.isTextRTL()) {
                        MainTheme.typography.enBody
                    } else {
                        MainTheme.typography.faBody.copy(
                            color = MainTheme.colors.grey1,
                            textDirection = TextDirection.ContentOrRtl
                        )
                    },
                    textAlign = TextAlign.End,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )
                // totalXp is turned to a string before formatting, so 1500 reaches
                // formatDecimalSeparator as "1500". The result fills the xp_with_text resource.
                Text(
                    text = stringResource(R.string.xp_with_text, data.totalXp.toString().formatDecimalSeparator()),
                    style = MainTheme.typography.faTag.copy(
                        color = MainTheme.colors.grey2,
                        textDirection = TextDirection.Content
                    ),
                    textAlign = TextAlign.End,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )
            }

            // A 24 dp corner radius on a 48 dp square clips the avatar to a circle. ic_profile is
            // shown as the placeholder.
            ImageLoader(
                model = data.profile_pic,
                contentScale = ContentScale.Crop,
                modifier = Modifier
                    .clip(RoundedCornerShape(24.dp))
                    .size(48.dp),
                placeholderRes = R.drawable.ic_profile,
            )
        }
    }
}
