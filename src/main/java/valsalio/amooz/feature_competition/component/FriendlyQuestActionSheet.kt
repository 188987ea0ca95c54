/*
 * Shows a sheet where the user picks one of several preset messages to send to a friend. The
 * selected message is held in remembered state. It starts at the first message, is reset whenever
 * the messages list changes, and is changed by tapping a tile. A preview bubble shows the selected
 * message's thumbnail and text, with the friend's display name put into the text, next to the
 * user's avatar. Send passes the current selection to onAction, and Later calls onDismiss. The
 * friend's display name comes from getFriendName, which falls back from name to username to a
 * default string.
 */
package valsalio.amooz.feature_competition.component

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
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.width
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
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.dp
import valsalio.amooz.common.R
import valsalio.amooz.common.component.Divider
import valsalio.amooz.common.component.ImageLoader
import valsalio.amooz.common.component.RoundedButton
import valsalio.amooz.common.component.chatbubble.BubbleTalkPosition
import valsalio.amooz.common.component.chatbubble.ChatBubble
import valsalio.amooz.common.extension.clickableNoRipple
import valsalio.amooz.common.extension.iif
import valsalio.amooz.common.theme.MainTheme
import valsalio.amooz.common.util.compose.Rtl
import valsalio.amooz.common_domain.extension.replaces
import valsalio.amooz.feature_competition.model.FriendlyQuestMessageModel
import valsalio.amooz.feature_competition.model.FriendlyQuestMessageTypeModel
import valsalio.amooz.feature_competition.model.FriendlyQuestParticipantsModel

/**
 * All data parameters are nullable. With null messages the selection stays null, the title falls
 * to the welcome text, the tile row is not drawn, and Send calls onAction with null.
 */
@Composable
fun FriendlyQuestActionSheet(
    user: FriendlyQuestParticipantsModel?,
    friend: FriendlyQuestParticipantsModel?,
    messages: List<FriendlyQuestMessageModel>?,
    onAction: (FriendlyQuestMessageModel?) -> Unit,
    onDismiss: () -> Unit,
) {
    // remember has no key, so this initial value is computed only once per composition. A later
    // messages list would not reach it without the LaunchedEffect below.
    val selectedItem = remember {
        mutableStateOf(messages?.firstOrNull())
    }
    // Keyed on messages, so when a list that is not equal to the old one arrives, the selection
    // resets to its first element instead of keeping an item from the old list. The effect runs
    // after composition, so one frame may still show the previous selection.
    LaunchedEffect(messages) {
        selectedItem.value = messages?.firstOrNull()
    }
    // This is resolved here because stringResource is composable while getFriendName is a plain
    // function that needs the fallback passed in.
    val defaultUserName = stringResource(id = R.string.default_user_name)

    // The title follows the type of the first message, not the selected one, so tapping other
    // tiles never changes it. A null list, an empty list, or any type other than NUDGE or
    // CELEBRATE gives the welcome title.
    val title = when (messages?.firstOrNull()?.type) {
        FriendlyQuestMessageTypeModel.NUDGE -> stringResource(
            id = R.string.challenge_friendly_title_nudge,
            getFriendName(friend, defaultUserName)
        )

        FriendlyQuestMessageTypeModel.CELEBRATE -> stringResource(
            id = R.string.challenge_friendly_title_celebrate,
            getFriendName(friend, defaultUserName)
        )

        else -> stringResource(
            id = R.string.challenge_friendly_title_welcome,
            getFriendName(friend, defaultUserName)
        )
    }
    Box(
        modifier = Modifier
            .background(color = MainTheme.colors.background)
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(vertical = 8.dp),
        contentAlignment = Alignment.TopStart
    ) {
        // The vertical scroll lets the whole sheet scroll when its content is taller than the
        // space it is given.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .verticalScroll(rememberScrollState()),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Divider(Modifier.padding(top = 8.dp), 24.dp, 2.dp)
            Spacer(modifier = Modifier.height(16.dp))
            // ContentOrRtl takes the direction from the title's characters and uses right-to-left
            // when they have no strong direction.
            Text(
                text = title,
                style = MainTheme.typography.faSubtitle1.copy(
                    color = MainTheme.colors.grey1,
                    textDirection = TextDirection.ContentOrRtl
                )
            )
            Spacer(modifier = Modifier.height(16.dp))
            Divider()
            Spacer(modifier = Modifier.height(16.dp))
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                // weight(1f) gives the bubble all the row width left over after the fixed 52dp
                // avatar circle.
                ChatBubble(
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxWidth(),
                    position = BubbleTalkPosition.RIGHT,
                    borderColor = Color.Transparent,
                ) {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp, vertical = 8.dp),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.SpaceBetween,
                    ) {
                        // When nothing is selected, for example with an empty list, the thumbnail
                        // model is null.
                        ImageLoader(
                            Modifier.size(48.dp),
                            selectedItem.value?.thumbnail
                        )
                        // When there is no selection or it has no text, the Text below shows an
                        // empty string.
                        Spacer(modifier = Modifier.width(16.dp))
                        // Percent placeholders become the friend's name; the Arabic thousands separator becomes a Persian comma
                        Text(
                            text = selectedItem.value?.text?.replaces(
                                oldValues = arrayOf(
                                    "\u066a",
                                    "%"
                                ), newValue = getFriendName(friend, defaultUserName)
                            )?.replace("\u066c", "\u060c") ?: "",
                            style = MainTheme.typography.faSubtitle2.copy(
                                color = MainTheme.colors.grey1,
                                textDirection = TextDirection.Rtl
                            )
                        )
                    }
                }
                // The 48dp avatar is centred in this 52dp white circle, which leaves a 2dp ring on
                // each side, with a light shadow behind it.
                Box(
                    modifier = Modifier
                        .size(52.dp)
                        .shadow(1.dp, CircleShape)
                        .clip(CircleShape)
                        .background(color = MainTheme.colors.whiteFlexible, shape = CircleShape),
                    contentAlignment = Alignment.Center,
                ) {
                    ImageLoader(
                        modifier = Modifier
                            .size(48.dp)
                            .clip(CircleShape)
                            .border(2.dp, MainTheme.colors.whiteFlexible, CircleShape),
                        model = user?.profilePic,
                        errorRes = R.drawable.ic_profile
                    )
                }
            }
            Spacer(modifier = Modifier.height(16.dp))
            // The tile row and its spacer are only added when messages is non-null. An empty list
            // still adds an empty row and the spacer.
            messages?.let {
                Rtl {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.spacedBy(
                            16.dp,
                            Alignment.CenterHorizontally
                        )
                    ) {
                        // Each tile gets weight 1f, so all tiles share the row width equally.
                        // Selection is checked with ==, so messages that compare equal are all
                        // shown as selected together.
                        messages.forEach {
                            FriendlyQuestActionItem(Modifier.weight(1f), it, selectedItem.value == it) {
                                selectedItem.value = it
                            }
                        }
                    }
                }
                Spacer(modifier = Modifier.height(16.dp))
            }
            Spacer(modifier = Modifier.height(24.dp))
            // The current selection is passed as it stands, which may be null. No check is done
            // before calling onAction.
            RoundedButton(
                modifier = Modifier.padding(horizontal = 16.dp),
                text = stringResource(R.string.send),
            ) {
                onAction(selectedItem.value)
            }
            Spacer(modifier = Modifier.height(16.dp))
            // Tapping "later" only calls onDismiss. The chosen message is not passed on.
            Text(
                modifier = Modifier
                    .padding(horizontal = 24.dp, vertical = 12.dp)
                    .clickableNoRipple {
                        onDismiss()
                    },
                text = stringResource(R.string.later),
                style = MainTheme.typography.faBody.copy(
                    color = MainTheme.colors.systemColorBlue,
                )
            )
            Spacer(modifier = Modifier.height(8.dp))
        }
    }
}

/**
 * Returns the first of name, username and defaultName that is not empty. For example, a null name
 * with username "x" gives "x", and a null model gives defaultName. A string of only spaces counts
 * as non-empty and is returned as it is.
 */
private fun getFriendName(model: FriendlyQuestParticipantsModel?, defaultName: String): String {
    return model?.name?.takeIf { !it.isEmpty() }
        ?: model?.username?.takeIf { !it.isEmpty() }
        ?: defaultName
}

/**
 * Draws one selectable message tile that is 72dp high and at least 72dp wide, on a rounded white
 * background. Tapping anywhere on it reports its model through onSelect.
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
            .background(
                color = MainTheme.colors.whiteFlexible,
                shape = MainTheme.shapes.round10
            )
            .iif(selected){
                border(
                    width = 2.dp,
                    color = MainTheme.colors.systemColorBlue,
                    shape = MainTheme.shapes.round10
                )
            }
            .clip(MainTheme.shapes.round10)
            .clickableNoRipple{
            onSelect(model)
            },
        contentAlignment = Alignment.Center
    ) {
        // ContentScale.Inside keeps the thumbnail at its own size. It only shrinks the thumbnail,
        // keeping its aspect ratio, when it is larger than the 56dp height.
        ImageLoader(
            modifier = Modifier.height(56.dp),
            model = model.thumbnail,
            contentScale = ContentScale.Inside,
        )
    }
}
