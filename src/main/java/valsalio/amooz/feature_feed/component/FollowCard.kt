/*
 * Renders one feed notification saying that a student followed the viewer, as a row with a follow
 * toggle button, the name text with an optional time line, and the avatar. The composable keeps no
 * state of its own: everything comes from FollowCardData, and every tap is reported through the
 * three callbacks. While itemSelectedSize is zero the card is in normal mode, where a tap opens
 * the student's profile and the follow button works. Once any item is selected, taps toggle this
 * card's selection and the follow button is disabled.
 */
package valsalio.amooz.feature_feed.component

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import valsalio.amooz.common.R
import valsalio.amooz.common.extension.clickableNoRipple
import valsalio.amooz.common.theme.MainTheme
import valsalio.amooz.common.util.function.getUserName
import valsalio.amooz.common.util.test.backgroundColor
import valsalio.amooz.common.util.test.drawableId
import valsalio.amooz.common_domain.extension.isTextRTL
import valsalio.amooz.feature_feed.model.FollowCardData
import valsalio.amooz.feature_feed.model.StudentDataModel

@Composable
fun FollowCard(
    modifier: Modifier = Modifier,
    followCardData: FollowCardData,
    onFollowStateChanged: () -> Unit,
    onSelectedItem: (Boolean) -> Unit,
    onOpenOtherProfile: (StudentDataModel) -> Unit,
) {
    // followedByViewer is nullable, and null counts as not followed, so the button then shows the
    // filled plus style.
    val followed = followCardData.student.followedByViewer == true
    val backGround = if (followCardData.isSelect) {
        MainTheme.colors.selectedNotifications
    } else {
        MainTheme.colors.whiteFlexible
    }
    val nameUsername = getUserName(arrayOf(followCardData.student.name, followCardData.student.username))
    // The script of the combined name decides the font, Persian subtitle type for right-to-left
    // text and English otherwise. The "followed you" span always uses faTag.
    val textStyle = if (nameUsername.isTextRTL()) {
        MainTheme.typography.faSubtitle2
    } else {
        MainTheme.typography.enSubtitle2
    }
    val annotatedString = buildAnnotatedString {
        withStyle(
            style = textStyle.copy(
                color = MainTheme.colors.grey1,
                textDirection = TextDirection.ContentOrRtl,
            ).toSpanStyle(),
        ) {
            // The trailing space separates the name from the label, because both are appended into
            // one annotated string.
            append(nameUsername + " ")
        }
        withStyle(
            style = MainTheme.typography.faTag
                .copy(
                    color = MainTheme.colors.grey2,
                    textDirection = TextDirection.ContentOrRtl,
                ).toSpanStyle(),
        ) {
            append(stringResource(R.string.user_followed_you))
        }
    }
    // The background and click handlers come before padding, so the highlight and the touch area
    // both cover the padded edge.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(backGround)
            .semantics(true) {
                // Passing true merges the children's semantics into this node, so tests find the
                // whole card under this description.
                contentDescription = "FEED_FOLLOW_CARD"
                backgroundColor = backGround
            }.combinedClickable(
                onClick = {
                    if (followCardData.itemSelectedSize == 0) {
                        // Profiles open only outside selection mode, when no item is selected.
                        onOpenOtherProfile(followCardData.student)
                    } else {
                        // In selection mode a tap flips this card. For example, with one other
                        // card selected (itemSelectedSize 1), tapping an unselected card passes
                        // true and tapping a selected one passes false. A long press always passes
                        // true.
                        onSelectedItem(!followCardData.isSelect)
                    }
                },
                onLongClick = {
                    onSelectedItem(true)
                },
            ).padding(16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The button is enabled only when itemSelectedSize is zero, so the follow state can't
        // change while cards are being selected.
        Card(
            modifier =
                Modifier
                    .testTag("FEED_FOLLOW_CARD_BUTTON")
                    .width(48.dp)
                    .height(40.dp)
                    .clickableNoRipple(
                        enabled = followCardData.itemSelectedSize == 0,
                        onClick = onFollowStateChanged,
                    ),
            shape = MainTheme.shapes.round10,
            backgroundColor = if (followed) MainTheme.colors.whiteFlexible else MainTheme.colors.primary,
            border = BorderStroke(width = 2.dp, color = MainTheme.colors.primary),
        ) {
            Box(modifier = Modifier.fillMaxSize()) {
                // Followed shows a white button with a primary-tinted tick, while not followed
                // shows a primary button with a white plus. The primary border stays the same in
                // both states, so the outline doesn't jump.
                Image(
                    modifier =
                        Modifier
                            .size(24.dp)
                            .align(Alignment.Center),
                    painter =
                        if (followed) {
                            painterResource(R.drawable.ic_person_tik_24dp)
                        } else {
                            painterResource(R.drawable.ic_person_plus_24px)
                        },
                    contentDescription = null,
                    contentScale = ContentScale.Inside,
                    colorFilter = ColorFilter.tint(if (followed) MainTheme.colors.primary else MainTheme.colors.whiteFix),
                )
            }
        }
        // The weight lets the text block fill the width left between the 48dp button and the 48dp
        // avatar.
        Row(
            verticalAlignment = Alignment.CenterVertically,
            modifier =
                Modifier
                    .weight(1f),
        ) {
            // End alignment pushes the text lines toward the avatar side of the row.
            Column(
                modifier =
                    Modifier
                        .weight(1f)
                        .padding(horizontal = 16.dp),
                horizontalAlignment = Alignment.End,
                verticalArrangement = Arrangement.Center,
            ) {
                // The outer style gives right-to-left as the base direction. Each span overrides
                // it with ContentOrRtl, so a Latin name still reads left to right inside the line.
                Text(
                    modifier =
                        Modifier
                            .testTag("FEED_FOLLOW_CARD_USERNAME"),
                    text = annotatedString,
                    textAlign = TextAlign.Start,
                    style = TextStyle(
                        textDirection = TextDirection.Rtl,
                    ),
                )
                // The spacer sits inside let, so a missing createDate leaves no empty gap. The
                // value is shown as given, followed by the localized "ago" string, so it must
                // already be display text.
                followCardData.createDate?.let {
                    Spacer(modifier = Modifier.height(4.dp))
                    Text(
                        modifier =
                            Modifier
                                .testTag("FEED_FOLLOW_CARD_TIME_AGO"),
                        text = followCardData.createDate + " " + stringResource(R.string.ago),
                        style =
                            MainTheme.typography.faTag.copy(
                                color = MainTheme.colors.grey2,
                                textDirection = TextDirection.ContentOrRtl,
                            ),
                    )
                }
            }
        }
        Box(modifier = Modifier.size(48.dp)) {
            Avatar(
                modifier =
                    Modifier
                        .fillMaxSize()
                        .semantics {
                            // drawableId is set to the profile placeholder no matter what
                            // profilePic holds, so tests see the same value for every card.
                            drawableId = R.drawable.ic_profile
                            testTag = "FEED_FOLLOW_CARD_USER_AVATAR"
                        },
                image = followCardData.student.profilePic,
            )
            // The tick overlay in the bottom-start corner marks selection alongside the background
            // colour.
            if (followCardData.isSelect) {
                Image(
                    modifier =
                        Modifier
                            .testTag("FEED_FOLLOW_CARD_SELECT")
                            .size(16.dp)
                            .align(Alignment.BottomStart),
                    contentDescription = null,
                    painter = painterResource(R.drawable.ic_blue_tick),
                )
            }
        }
    }
}
