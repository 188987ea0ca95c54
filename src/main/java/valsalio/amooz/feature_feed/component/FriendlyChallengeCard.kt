/*
 * Renders one feed card for a friend-quest message. The card shows the sender's name with a
 * message chosen by type, an optional timestamp, and an avatar that opens the other profile. Below
 * them, a chat bubble holds a reaction image and an optional comment, and every type except a
 * celebration also gets a button that calls onActionClicked. The value of model.type sets the
 * message text, the fallback reaction drawable and whether the button shows. Selection state comes
 * only from the model: isSelect colours and ticks this card, while itemSelectedSize above zero
 * turns taps into selection toggles and disables the profile and button actions.
 */
package valsalio.amooz.feature_feed.component

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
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
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp

import valsalio.amooz.common.R
import valsalio.amooz.common.component.ImageLoader
import valsalio.amooz.common.component.RoundedButton
import valsalio.amooz.common.component.chatbubble.BubbleTalkPosition
import valsalio.amooz.common.component.chatbubble.ChatBubble
import valsalio.amooz.common.model.FriendQuestMessageTypeModel
import valsalio.amooz.common.theme.MainTheme
import valsalio.amooz.common.util.function.getUserName
import valsalio.amooz.common.util.test.backgroundColor
import valsalio.amooz.common.util.test.drawableId
import valsalio.amooz.common.util.test.textColor
import valsalio.amooz.common_domain.extension.isTextRTL
import valsalio.amooz.feature_feed.model.FriendlyChallengeCardModel

/**
 * The card holds no state of its own: every visual choice reads from model, and the three
 * callbacks are its only outputs, so the caller must send back an updated model for a selection
 * change to show.
 */
@Composable
fun FriendlyChallengeCard(
    modifier: Modifier = Modifier,
    model: FriendlyChallengeCardModel,
    nameStyle: TextStyle = MainTheme.typography.faSubtitle2,
    timeStyle: TextStyle = MainTheme.typography.faTag,
    messageStyle: TextStyle = MainTheme.typography.faTag,
    onOpenOtherProfile: () -> Unit,
    onSelectedItem: (Boolean) -> Unit,
    onActionClicked: () -> Unit,
) {
    // WELCOME and any unmatched type share this fallback drawable, so every branch yields a usable
    // resource id for the reaction image.
    val defaultReactionUrl = R.drawable.ic_friendly_challenge_action_welcome
    // Destructures a Triple of message text, a drawable resource id held in reactionUrl, and a
    // celebration flag; only CELEBRATE sets the flag, which later hides the action button and its
    // spacer.
    val (text, reactionUrl, isCelebrate) = when (model.type) {
        FriendQuestMessageTypeModel.CELEBRATE -> {
            val text = stringResource(R.string.celebrate_message)
            val reactionUrl = R.drawable.ic_strong_medium
            val isCelebrate = true
            Triple(text, reactionUrl, isCelebrate)
        }

        FriendQuestMessageTypeModel.NUDGE -> {
            val text = stringResource(R.string.nudge_message)
            val reactionUrl = R.drawable.ic_sad_medium
            val isCelebrate = false
            Triple(text, reactionUrl, isCelebrate)
        }

        FriendQuestMessageTypeModel.WELCOME -> {
            val text = stringResource(R.string.welcome_message)
            val reactionUrl = defaultReactionUrl
            val isCelebrate = false
            Triple(text, reactionUrl, isCelebrate)
        }

        else -> {
            // Unmatched types get no message text, so the annotated line shows only the name
            // followed by its trailing space.
            val text = ""
            val reactionUrl = defaultReactionUrl
            val isCelebrate = false
            Triple(text, reactionUrl, isCelebrate)
        }
    }
    val userName = getUserName(arrayOf(model.name, model.username))
    // Builds one two-span line, the name in its own style and then the message in messageStyle;
    // for NUDGE it is the name, a space, then the nudge_message string, drawn in at most two
    // lines.
    val annotatedString = buildAnnotatedString {
        withStyle(
            if (userName.isTextRTL())
                nameStyle.toSpanStyle()
            else
                MainTheme.typography.enSubtitle2.toSpanStyle()
        ) {
            append(userName + " ")
        }
        withStyle(
            messageStyle.toSpanStyle()
        ) {
            append(text)
        }
    }
    // The chosen colour is both painted and published as the backgroundColor semantics property,
    // so selection can be read back from the semantics tree.
    val background = if (model.isSelect) MainTheme.colors.selectedNotifications else MainTheme.colors.whiteFlexible
    // Taken from enSubtitle2 and used only as the textColor semantics property on the name text.
    val usernameColor = MainTheme.typography.enSubtitle2.color
    // A long press always reports true, starting or extending selection; a tap with
    // itemSelectedSize at zero does nothing.
    Column(
        modifier = modifier
            .semantics(mergeDescendants = true) {
                contentDescription = "FRIENDLY_CHALLENGE_CARD"
                backgroundColor = background
            }
            .combinedClickable(
                onLongClick = {
                    onSelectedItem(true)
                },
                onClick = {
                    // A plain tap only toggles selection while multi-select is active
                    val isMultiSelect = model.itemSelectedSize > 0
                    if (isMultiSelect) {
                        // With itemSelectedSize 3 and isSelect true, a tap reports false and
                        // deselects this card; with isSelect false it reports true.
                        onSelectedItem(!model.isSelect)
                    }
                }
            ).background(background),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Spacer(modifier = Modifier.height(16.dp))
        Column(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start,
            ) {
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.End,
                ) {
                    // The forced Rtl direction makes TextAlign.Start resolve to the right edge
                    // whatever the name's language.
                    Text(
                        text = annotatedString,
                        modifier = Modifier.semantics(mergeDescendants = true) {
                            contentDescription = "FRIENDLY_CHALLENGE_CARD_USERNAME"
                            textColor = usernameColor
                        },
                        textAlign = TextAlign.Start,
                        maxLines = 2,
                        style = TextStyle(
                            textDirection = TextDirection.Rtl
                        )
                    )
                    // The timestamp row and its 4dp gap appear only when createDate is present; a
                    // createDate of "5 min" is shown as "5 min", a space, then the ago string.
                    if (model.createDate != null){
                        Spacer(modifier = Modifier.height(4.dp))
                        Text(
                            text = model.createDate + " " + stringResource(R.string.ago),
                            modifier = Modifier
                                .fillMaxWidth()
                                .testTag("FRIENDLY_CHALLENGE_CARD_TIME_AGO"),
                            textAlign = TextAlign.Start,
                            maxLines = 1,
                            style = timeStyle.copy(
                                textDirection = TextDirection.Rtl
                            )
                        )
                    }
                }
                Spacer(modifier = Modifier.width(16.dp))
                // The avatar opens the other profile only while nothing is selected; the null
                // indication means the tap shows no ripple.
                Box(
                    modifier = Modifier
                        .clickable(
                            enabled = model.itemSelectedSize == 0,
                            indication = null,
                            interactionSource = remember { MutableInteractionSource() },
                        ) {
                            onOpenOtherProfile()
                        }
                        .size(48.dp),
                    contentAlignment = Alignment.TopStart,
                ) {
                    Avatar(
                        Modifier.fillMaxSize()
                            .semantics(mergeDescendants = false){
                                contentDescription = "FRIENDLY_CHALLENGE_CARD_USER_AVATAR"
                                // Records ic_profile as drawableId no matter what model.avatar
                                // holds.
                                drawableId = R.drawable.ic_profile
                            },
                        model.avatar
                    )
                    // A selected card overlays a 16dp blue tick on the bottom-start corner of the
                    // 48dp avatar box.
                    if (model.isSelect)
                        Image(
                            painter = painterResource(R.drawable.ic_blue_tick),
                            contentDescription = null,
                            modifier = Modifier
                                .testTag("FRIENDLY_CHALLENGE_CARD_SELECT")
                                .size(16.dp)
                                .align(Alignment.BottomStart)
                        )
                }
            }
        }

        ChatBubble(
            modifier = Modifier
                .padding(horizontal = 8.dp)
                .fillMaxWidth(),
            position = BubbleTalkPosition.TOP_RIGHT,
        ) {
            Row(
                modifier = Modifier
                    .align(Alignment.Center)
                    .fillMaxWidth()
                    .padding(start = 8.dp, end = 8.dp)
                    .padding(
                        vertical = 8.dp,
                    ),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.SpaceBetween,
            ) {
                // If a remote reaction is present, ImageLoader receives model.reactionUrl with the
                // type's drawable as placeholderRes; otherwise that drawable is painted directly
                // and exposed as drawableId.
                if (model.reactionUrl != null)
                    ImageLoader(
                        modifier = Modifier
                            .testTag("FRIENDLY_CHALLENGE_CARD_REACTION_ICON")
                            .size(48.dp),
                        model = model.reactionUrl,
                        placeholderRes = reactionUrl,
                        contentScale = ContentScale.Inside
                    )
                else
                    Image(
                        painter = painterResource(reactionUrl),
                        contentDescription = null,
                        modifier = Modifier
                            .semantics(mergeDescendants = false){
                                drawableId = reactionUrl
                                contentDescription = "FRIENDLY_CHALLENGE_CARD_REACTION_ICON"
                            }
                            .size(48.dp)
                    )
                // The comment takes the remaining row width through weight, after a 4dp gap beside
                // the 48dp icon.
                if (model.comment != null) {
                    Spacer(Modifier.width(4.dp))
                    Text(
                        text = model.comment,
                        modifier = Modifier
                            .testTag("FRIENDLY_CHALLENGE_CARD_REACTION_TEXT")
                            .weight(1f),
                        textAlign = TextAlign.Start,
                        style = messageStyle.copy(
                            textDirection = TextDirection.Rtl
                        )
                    )
                }
            }
        }
        // A celebration drops both this spacer and the button, which leaves only the final 16dp
        // spacer under the bubble.
        if (!isCelebrate) Spacer(modifier = Modifier.height(16.dp))
        // The button animates in or out if a recomposed card's type switches between CELEBRATE and
        // the other types.
        AnimatedVisibility(isCelebrate.not()) {
            // A selected card dims the button to half opacity, and any active selection disables
            // it through enabled.
            val modifier = Modifier
                .testTag("FRIENDLY_CHALLENGE_CARD_BUTTON")
                .padding(horizontal = 16.dp)
                .alpha(if (model.isSelect) 0.5f else 1f)
            RoundedButton(
                modifier = modifier,
                enabled = model.itemSelectedSize == 0,
                backgroundColor = MainTheme.colors.accent3,
                text = stringResource(R.string.see_friendly_challenge),
                textColor = MainTheme.colors.grey1,
            ) {
                onActionClicked()
            }
        }
        // This bottom spacer is always drawn, so every card ends with 16dp of padding below either
        // the bubble or the button.
        Spacer(modifier = Modifier.height(16.dp))
    }
}
