/*
 * Builds the content of a sheet where the user picks one reaction message and sends it to a
 * friendly-quest participant. `FriendlyQuestActionSheet` keeps the chosen message in remembered
 * state. That state starts at the first message and goes back to the first message whenever
 * `messages` changes. The header text comes from the type of the first message. A chat-bubble
 * preview shows the selected message next to the avatar from `model`. A row of
 * `FriendlyQuestActionItem` tiles writes into the selection, Send hands the current selection to
 * `onFriendlyQuestAction`, and Close calls `onDismiss`.
 */
package valsalio.amooz.main.presentation.component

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
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.dp
import valsalio.amooz.common.component.Divider
import valsalio.amooz.common.component.ImageLoader
import valsalio.amooz.common.component.RoundedButton
import valsalio.amooz.common.component.chatbubble.BubbleTalkPosition
import valsalio.amooz.common.component.chatbubble.ChatBubble
import valsalio.amooz.common.compose.TrackScreenViewEvent
import valsalio.amooz.common.extension.clickableNoRipple
import valsalio.amooz.common.extension.iif
import valsalio.amooz.common.theme.MainTheme
import valsalio.amooz.common.util.compose.Rtl
import valsalio.amooz.common.util.function.getUserName
import valsalio.amooz.common_domain.extension.replaces
import valsalio.amooz.main.R
import valsalio.amooz.main.presentation.model.FriendlyQuestMessageModel
import valsalio.amooz.main.presentation.model.FriendlyQuestParticipantsFullModel

/**
 * The two participant models play different parts: `model` only supplies the avatar picture and
 * `participant` only supplies the name. Both may be null, and the sheet does not dismiss itself
 * after Send.
 */
@Composable
fun FriendlyQuestActionSheet(
    model: FriendlyQuestParticipantsFullModel?,
    participant: FriendlyQuestParticipantsFullModel?,
    messages: List<FriendlyQuestMessageModel>?,
    onFriendlyQuestAction: (FriendlyQuestMessageModel?) -> Unit,
    onDismiss: () -> Unit
) {
    // `remember` has no key, so this initial value is computed only on the first composition. It
    // is null when `messages` is null or empty.
    val selectedMessage = remember { mutableStateOf(messages?.firstOrNull()) }
    TrackScreenViewEvent("send_reaction_friend_challenge", "bottom_sheet")
    // The effect runs after the first composition and again whenever `messages` is no longer equal
    // to the previous key. Each run resets the selection to the first message, which throws away
    // any tile the user had picked.
    LaunchedEffect(messages) {
        selectedMessage.value = messages?.firstOrNull()
    }
    // The name is passed before the username. When `participant` is null, both array entries are
    // null.
    val participantName = getUserName(
        arrayOf(participant?.name, participant?.username)
    )
    // Only the first message's type drives the header, so picking a different tile never changes
    // the header text.
    val messageType = messages?.firstOrNull()?.type

    // For example, type "nudge" uses `NudgeTo` with `participantName` as its format argument. A
    // null type, which also covers null or empty `messages`, or any unlisted type falls back to
    // `SendReactionTo`.
    val description = when(messageType){
        "nudge" -> stringResource(R.string.NudgeTo, participantName)
        "celebrate" -> stringResource(R.string.CelebrateWon, participantName)
        else ->  stringResource(R.string.SendReactionTo, participantName)
    }
    Box(
        modifier = Modifier
            .background(MainTheme.colors.background)
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(top = 8.dp),
        contentAlignment = Alignment.TopStart
    ) {

        // Vertical scrolling lets the whole column stay reachable when it is taller than the space
        // the sheet gets.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .verticalScroll(rememberScrollState()),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Divider(
                width = 24.dp,
                thickness = 2.dp
            )
            Spacer(Modifier.height(16.dp))
            Text(
                text = description,
                style = MainTheme.typography.faSubtitle1.copy(
                    color = MainTheme.colors.grey1,
                    textDirection = TextDirection.ContentOrRtl
                )
            )
            Spacer(Modifier.height(16.dp))
            Divider(thickness = 2.dp)
            Spacer(Modifier.height(12.dp))
            // The bubble takes all width left over through `weight(1f)`, and the 52dp avatar
            // circle sits at the end of the row.
            Row(
                modifier = Modifier
                    .fillMaxWidth().padding(horizontal = 8.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                ChatBubble(
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxWidth(),
                    position = BubbleTalkPosition.RIGHT,
                    endMargin = 8.dp
                ) {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 16.dp, end = 16.dp, top = 8.dp, bottom = 8.dp),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        ImageLoader(
                            modifier = Modifier.size(48.dp),
                            model = selectedMessage.value?.thumbnail
                        )
                        Spacer(Modifier.width(16.dp))
                        // Passes both the Arabic and the ASCII percent sign, together with
                        // `participantName`, to `replaces`. It then swaps the Arabic thousands
                        // separator for the Arabic comma. A null selection or null text shows an
                        // empty string.
                        Text(
                            text = selectedMessage.value?.text
                                ?.replaces(arrayOf("٪","%"), participantName)
                                ?.replace("٬","،") ?: "",
                            style = MainTheme.typography.faSubtitle2.copy(
                                color = MainTheme.colors.grey1,
                                textDirection = TextDirection.Rtl
                            )
                        )
                    }
                }
                // A 52dp white circle behind a 48dp image leaves a 2dp ring around the avatar. The
                // shadow comes before the clip so it is drawn outside the clipped circle.
                Box(
                    modifier = Modifier
                        .size(52.dp)
                        .shadow(
                            elevation = 1.dp,
                            shape = CircleShape
                        )
                        .clip(CircleShape)
                        .background(MainTheme.colors.whiteFlexible, CircleShape),
                    contentAlignment = Alignment.Center
                ) {
                    // The picture comes from `model`, not `participant`, and the placeholder
                    // drawable is passed for when that picture is missing.
                    ImageLoader(
                        modifier = Modifier
                            .size(48.dp)
                            .clip(CircleShape)
                            .border(
                                2.dp,
                                MainTheme.colors.whiteFlexible,
                                CircleShape
                            ),
                        model = model?.profilePic,
                        placeholderRes = valsalio.amooz.uikit.R.drawable.gemai_mono
                    )
                }
            }
            // With null `messages` no tile row is shown at all. An empty list still adds the
            // spacer and an empty row.
            if (messages != null) {
                Spacer(Modifier.height(16.dp))
                Rtl {
                    Row(
                        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                        horizontalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterHorizontally),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Each tile gets `weight(1f)`, so all tiles share the row width equally.
                        // Selection is tested with `==`, so every message equal to the current
                        // selection is highlighted.
                        messages.forEach {
                            FriendlyQuestActionItem(
                                modifier = Modifier.weight(1f),
                                model = it,
                                selected = it == selectedMessage.value
                            ) {
                                // Only the local selection changes here; nothing is sent until
                                // Send is pressed.
                                selectedMessage.value = it
                            }
                        }
                    }
                }
            }

            Spacer(Modifier.height(24.dp))
            // Sends whatever is selected at the moment of the click. That value can be null when
            // `messages` was null or empty.
            RoundedButton(
                modifier = Modifier.padding(horizontal = 16.dp),
                text = stringResource(id = valsalio.amooz.common.R.string.Send),
                onClick = {
                    onFriendlyQuestAction(selectedMessage.value)
                }
            )
            Spacer(Modifier.height(16.dp))
            // Close only calls `onDismiss` and leaves the selection untouched.
            Text(
                text = stringResource(id = valsalio.amooz.common.R.string.Close),
                modifier = Modifier
                    .padding(horizontal = 24.dp, vertical = 12.dp)
                    .clickableNoRipple {
                        onDismiss()
                    },
                style = MainTheme.typography.faBody.copy(
                    color = MainTheme.colors.systemColorBlue,
                )
            )
            Spacer(Modifier.height(24.dp))
        }

    }
}

/**
 * Draws a tile at least 72dp wide and exactly 72dp tall that reports its own `model` through
 * `onSelect` when tapped. Whether it is highlighted is decided entirely by the caller through
 * `selected`.
 */
@Composable
private fun FriendlyQuestActionItem(
    modifier: Modifier = Modifier,
    model: FriendlyQuestMessageModel,
    selected: Boolean = false,
    onSelect: (FriendlyQuestMessageModel) -> Unit
) {
    Box(
        modifier = modifier
            .widthIn(min = 72.dp)
            .height(72.dp)
            .background(MainTheme.colors.whiteFlexible, MainTheme.shapes.round10)
            .iif(selected) {
                border(
                    2.dp,
                    MainTheme.colors.systemColorBlue, MainTheme.shapes.round10
                )
            }
            .clip(MainTheme.shapes.round10)
            .clickableNoRipple {
                onSelect(model)
            },
        contentAlignment = Alignment.Center
    ) {
        // `ContentScale.Inside` only shrinks the thumbnail to fit the 56dp height and never
        // enlarges a smaller image.
        ImageLoader(
            modifier = Modifier.height(56.dp),
            model = model.thumbnail,
            contentScale = ContentScale.Inside
        )
    }
}
