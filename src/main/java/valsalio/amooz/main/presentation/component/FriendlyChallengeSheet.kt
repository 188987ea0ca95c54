/*
 * Shows a bottom sheet with another user's reaction to a friendly challenge and a button to
 * respond to it. A 64dp header joins the user's display name and the model's title into one line.
 * Below it, a chat bubble holds the reaction image and comment next to the sender's avatar, which
 * can be tapped. All content comes from FriendlyChallengeSheetModel, and both user actions leave
 * through the two callbacks, so the sheet holds no state beyond one remembered interaction source.
 */
package valsalio.amooz.main.presentation.component

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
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
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.dp

import valsalio.amooz.common.component.Divider
import valsalio.amooz.common.component.ImageLoader
import valsalio.amooz.common.component.RoundedButton
import valsalio.amooz.common.component.chatbubble.BubbleTalkPosition
import valsalio.amooz.common.component.chatbubble.ChatBubble
import valsalio.amooz.common.compose.TrackScreenViewEvent
import valsalio.amooz.common.theme.MainTheme
import valsalio.amooz.common.util.function.getUserName
import valsalio.amooz.common_domain.extension.isTextRTL
import valsalio.amooz.main.R
import valsalio.amooz.main.presentation.model.FriendlyChallengeSheetModel

@Composable
fun FriendlyChallengeSheet(
    modifier: Modifier = Modifier,
    model: FriendlyChallengeSheetModel,
    onOpenOtherProfile: (Int?) -> Unit,
    openFriendLyChallenge: () -> Unit,
){
    // Passes name before username; getUserName decides which of the two is shown.
    val userName = getUserName(arrayOf(model.name, model.username))
    // Reports this sheet as a screen view, using a fixed event name and screen type.
    TrackScreenViewEvent("send_reaction_friend_challenge","bottom_sheet")
    // The name span and the title span go into one annotated string so they can share a single
    // one-line Text.
    val annotatedStringFa = buildAnnotatedString {
        // The name's style depends on whether its text reads right-to-left. A Latin username gets
        // the English subtitle font, and a Persian name gets the Persian one. ContentOrRtl lets
        // the content set the direction and falls back to RTL.
        withStyle(
            style = if (userName.isTextRTL()) MainTheme.typography.faSubtitle1.copy(textDirection = TextDirection.ContentOrRtl).toSpanStyle()
            else MainTheme.typography.enSubtitle1.copy(textDirection = TextDirection.ContentOrRtl).toSpanStyle()
        ) {
            // The trailing space keeps the name from running into the title, because the two spans
            // are joined with no separator.
            append("${userName} ")
        }
        // The title always uses the Persian subtitle style with a fixed RTL direction, whatever
        // script the name uses.
        withStyle(MainTheme.typography.faSubtitle1.copy(textDirection = TextDirection.Rtl).toSpanStyle()) {
            append(model.title.toString())
        }
    }

    Column(modifier = modifier.background(MainTheme.colors.background)) {
        // height(64.dp) comes after wrapContentHeight, so the header is always exactly 64dp tall.
        Box(modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .height(64.dp)){
            // A short bar 24dp wide and 2dp thick, placed 8dp below the top edge.
            Divider(
                modifier =Modifier
                    .padding(top = 8.dp)
                    .align(Alignment.TopCenter),
                width = 24.dp,
                thickness = 2.dp)
            // With maxLines = 1, a long name plus title is cut off instead of pushing past the
            // fixed 64dp header.
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.Center),
                textAlign = TextAlign.Center,
                maxLines = 1,
                style = TextStyle.Default.copy(textDirection = TextDirection.Rtl),
                text = annotatedStringFa )
            Divider(Modifier.align(Alignment.BottomCenter))
        }

        Spacer(Modifier.height(12.dp))
        Row(modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 8.dp),
            verticalAlignment = Alignment.CenterVertically){
            // weight(1f) gives the bubble all the row width that the 52dp avatar circle does not
            // use.
            ChatBubble(
                Modifier.weight(1f).fillMaxWidth(),
                BubbleTalkPosition.RIGHT,
                endMargin =8.dp
            ) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 8.dp, vertical = 8.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The reaction loads from reactionUrl, and reactionRes is shown as the
                    // placeholder. ContentScale.Inside fits the image into 48dp without cropping
                    // it.
                    ImageLoader(
                        modifier = Modifier
                            .size(48.dp),
                        model = model.reactionUrl,
                        placeholderRes = model.reactionRes,
                        contentScale = ContentScale.Inside
                    )
                    Spacer(Modifier.width(4.dp))
                    // weight(1f) lets the comment fill the space left after the 48dp image and the
                    // 4dp gap. A null comment shows as empty text.
                    Text(
                        modifier = Modifier.weight(1f),
                        textAlign = TextAlign.Start,
                        style = MainTheme.typography.faTag.copy(textDirection = TextDirection.Rtl),
                        text = model.comment.orEmpty()
                    )
                }
            }


            // The source is remembered so it stays the same across recompositions. Together with
            // indication = null, a tap shows no ripple.
            val interactionSource = remember { MutableInteractionSource() }
            // The 52dp white circle around the 48dp avatar leaves a 2dp ring on each side. A tap
            // sends model.userId, which may be null, to onOpenOtherProfile.
            Box(
                modifier = Modifier
                    .size(52.dp)
                    .shadow(1.dp, CircleShape)
                    .clip(CircleShape)
                    .clickable(
                        interactionSource = interactionSource,
                        indication = null,
                        onClick = { onOpenOtherProfile(model.userId) }
                    )
                    .background(MainTheme.colors.whiteFlexible, CircleShape),
                contentAlignment = Alignment.Center
            ) {
                // Falls back to R.drawable.avatar. The 2dp border uses the same color as the
                // circle behind it, so the ring looks seamless.
                ImageLoader(
                    modifier = Modifier
                        .size(48.dp)
                        .clip(CircleShape)
                        .border(2.dp, MainTheme.colors.whiteFlexible, CircleShape),
                    model = model.avatar,
                    placeholderRes = R.drawable.avatar
                )
            }
        }
        Spacer(Modifier.height(24.dp))
        // The label comes from a string resource. The click calls openFriendLyChallenge and does
        // nothing else inside the sheet.
        RoundedButton(modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp), text = stringResource(R.string.responseByFriendlyChallenge), onClick = { openFriendLyChallenge() })
        Spacer(Modifier.height(24.dp))
    }
}
