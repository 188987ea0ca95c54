/*
 * Draws one feed card for a user's achievement completion: the achievement image, the user's name
 * and avatar, how long ago it was created, a summary, and below them a row of existing reactions
 * plus a reaction picker. The card also takes part in a multi-select mode. A long press selects
 * it, and while itemSelectedSize is above zero a tap toggles it, while profile, reaction-list and
 * reaction actions are switched off. The shown reaction comes from the model but is kept in local
 * state, so a pick updates the label at once and then the matching callback reports it upward.
 */
package valsalio.amooz.feature_feed.component

import androidx.compose.foundation.background
import androidx.compose.foundation.border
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
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.dp
import valsalio.amooz.common.R
import valsalio.amooz.common.component.ImageLoader
import valsalio.amooz.common.component.OverlappingRow
import valsalio.amooz.common.extension.clickableNoRipple
import valsalio.amooz.common.theme.MainTheme
import valsalio.amooz.common.util.function.getUserName
import valsalio.amooz.common_domain.extension.isTextRTL
import valsalio.amooz.feature_feed.model.CompletionOfAchievementModel
import valsalio.amooz.feature_tool_tip.ui.ReactionButton

@Composable
fun CompletionOfAchievement(
    modifier: Modifier = Modifier,
    model: CompletionOfAchievementModel,
    userNameStyle: TextStyle = MainTheme.typography.faSubtitle2,
    createDateStyle: TextStyle = MainTheme.typography.faTag,
    summaryStyle: TextStyle = MainTheme.typography.faPlaceholder,
    isSelect: Boolean = false,
    itemSelectedSize: Int,
    onOpenOtherProfile: () -> Unit,
    onOpenProfile: () -> Unit,
    onDeleteReaction: () -> Unit,
    onShowAllReaction: () -> Unit,
    onSelectedItem: (Boolean) -> Unit,
    onActionClicked: (Pair<String, Int>) -> Unit,
    ) {
    // Read here in composition because stringResource cannot be called inside the onDeSelect
    // lambda, where this text becomes the label after a reaction is removed.
    val congratulations = stringResource(R.string.congratulations)
    // Label text plus icon resource, the same Pair<String, Int> shape as the reactionsList items,
    // the ReactionButton selection and onActionClicked.
    val reaction = Pair(
        stringResource(model.reaction),
        model.reactionRes
    )
    // Keyed on the model's reaction, so a change to model.reaction or model.reactionRes replaces
    // the remembered value.
    val selectedReaction by remember(reaction) {
        mutableStateOf(
            reaction
        )
    }
    // The copy the reaction button actually shows and the callbacks overwrite. It is keyed on
    // selectedReaction, so local picks survive recomposition until the model brings a different
    // reaction, which resets it.
    var defaultSelectedReaction by remember(selectedReaction) {
        mutableStateOf(
            selectedReaction
        )
    }
    // Long press starts selection; a tap toggles selection only while items are selected
    Column(modifier = modifier
        .combinedClickable(onLongClick = {
            onSelectedItem(true)
        }, onClick = {
            if (itemSelectedSize > 0)
                onSelectedItem(!isSelect)
        })
        .testTag("COMPLETION_OF_ACHIEVEMENT")
        .background(if (isSelect) MainTheme.colors.selectedNotifications else MainTheme.colors.whiteFlexible)) {
        Spacer(modifier = Modifier.height(16.dp))
        Row(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Fixed 88dp achievement picture; ContentScale.Inside keeps the whole picture visible
            // instead of cropping it, and the model's placeholder shows until it loads.
            ImageLoader(
                modifier = Modifier
                    .size(88.dp),
                model = model.achievementPicUrl,
                contentScale = ContentScale.Inside,
                placeholderRes = model.placeHolderRes,
                )
            // weight(1f) gives the text block all width left after the picture, so long names and
            // summaries wrap or truncate instead of pushing the picture out.
            Column(
                modifier = Modifier.weight(1f)
            ) {
                Row(modifier = Modifier.fillMaxWidth()) {
                    // The display name is built from model.name and model.username by getUserName;
                    // the result drives both the text and the font choice below.
                    val name = getUserName(arrayOf(model.name, model.username))
                    Column(
                        modifier = Modifier.weight(1f)
                    ) {
                        // Names for which isTextRTL is false get the English subtitle font, all
                        // others the caller's userNameStyle; both are forced to right-to-left
                        // direction so every name lines up at the same start edge.
                        Text(
                            modifier = Modifier
                                .fillMaxWidth(),
                            text = name,
                            style = (if (!name.isTextRTL()) MainTheme.typography.enSubtitle2 else userNameStyle)
                                .copy(textDirection = TextDirection.Rtl),
                            maxLines = 1,
                            textAlign = TextAlign.Start,

                        )
                        Spacer(modifier = Modifier.height(4.dp))
                        // A null createDate gives an empty line that still takes its slot;
                        // otherwise the value is followed by a space and the localized "ago"
                        // string.
                        Text(
                            modifier = Modifier
                                .fillMaxWidth(),
                            text = if (model.createDate != null) model.createDate + " " + stringResource(
                                R.string.ago
                            ) else "",
                            style = createDateStyle.copy(
                                textDirection = TextDirection.Rtl
                            ),
                            maxLines = 1,
                            textAlign = TextAlign.Start,

                            )
                    }

                    Spacer(modifier = Modifier.width(16.dp))
                    // The avatar opens the user's own profile when model.isMe and the other user's
                    // profile otherwise; clicks are disabled while any item is selected, so
                    // selection taps don't navigate.
                    Box(
                        modifier = Modifier
                            .clickableNoRipple(enabled = itemSelectedSize == 0) {
                                if (model.isMe) onOpenProfile() else onOpenOtherProfile()
                            }
                            .size(48.dp),
                        contentAlignment = Alignment.TopStart

                    ) {
                        // The avatar is cropped to a 24dp-rounded square inside the 48dp box;
                        // R.drawable.ic_profile is the placeholder shown until the avatar loads.
                        ImageLoader(
                            modifier = Modifier
                                .fillMaxSize()
                                .clip(RoundedCornerShape(24.dp)),
                            model = model.avatar,
                            contentScale = ContentScale.Crop,
                            placeholderRes = R.drawable.ic_profile
                            )
                        // A null model makes ImageLoader show only the placeholder drawable, here
                        // a 16dp tick over the avatar's bottom-start corner marking the card as
                        // selected.
                        if (isSelect) ImageLoader(
                            model = null,
                            modifier = Modifier
                                .size(16.dp)
                                .align(Alignment.BottomStart)
                                ,
                            placeholderRes = R.drawable.ic_blue_tick,
                            contentScale = ContentScale.Fit,
                            )
                    }
                }
                Spacer(modifier = Modifier.height(4.dp))
                // A null summary renders as empty text.
                Text(
                    modifier = Modifier
                        .fillMaxWidth(),
                    text = model.summary ?: "",
                    style = summaryStyle.copy(textDirection = TextDirection.Rtl),
                )
            }

        }
        // The gap above the reaction row is added only when that row has content: existing
        // reactions, or the reaction button that appears for other users' cards. Own cards with no
        // reactions skip it.
        if (model.allReactions.isNotEmpty() || !model.isMe) Spacer(modifier = Modifier.height(16.dp))
        // The whole reaction row is drawn at half opacity while this card is selected.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .alpha(if (isSelect) 0.5f else 1f),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // With no reactions the 50dp spacer in the else branch takes the first slot, so
            // SpaceBetween still pushes the reaction button to the far end instead of the start.
            if (model.allReactions.isNotEmpty())
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Tapping the stacked icons opens the full reaction list, but only when no
                    // items are selected.
                    OverlappingRow(
                        modifier = Modifier
                            .clickableNoRipple(enabled = itemSelectedSize == 0) {
                                onShowAllReaction()
                            },
                        overlapPercent = 0.7f
                    ) {
                        // Each entry is a drawable resource id, shown through the placeholder path
                        // of ImageLoader inside a bordered 30dp circle.
                        model.allReactions.forEach { reactionRes ->
                            Box(
                                modifier = Modifier
                                    .size(30.dp)
                                    .clip(CircleShape)
                                    .background(MainTheme.colors.whiteFlexible)
                                    .border(1.dp, MainTheme.colors.border, CircleShape)
                                    .padding(4.dp), contentAlignment = Alignment.Center
                            ) {
                                ImageLoader(
                                    model = null,
                                    modifier = Modifier.size(30.dp), placeholderRes = reactionRes,
                                    contentScale = ContentScale.Inside,
                                )
                            }
                        }
                    }
                    Spacer(modifier = Modifier.width(4.dp))
                    // The count is shown only when the model supplies one; a null total leaves
                    // just the icons.
                    if (model.totalReactions != null)
                        Text(
                            text = model.totalReactions.toString(),
                            style = MainTheme.typography.faPlaceholder.copy(color = MainTheme.colors.grey3)
                        )
                }
            else Spacer(modifier = Modifier.width(50.dp))

            // Only other users' achievements get a reaction button; the user cannot react to their
            // own card.
            if (!model.isMe) {
                // The button shows defaultSelectedReaction through selectedItemFactory and opens a
                // popup of reactionsList items drawn by popItemFactory as 24dp icons.
                ReactionButton(
                    modifier = Modifier
                        .clip(MainTheme.shapes.round10)
                        .background(
                            MainTheme.colors.whiteFlexible,
                            shape = MainTheme.shapes.round10
                        )
                        .border(1.dp, MainTheme.colors.border, MainTheme.shapes.round10),
                    popModifier = Modifier
                        .padding(vertical = 8.dp)
                        .shadow(
                            elevation = 2.dp,
                            shape = RoundedCornerShape(8.dp),
                            clip = false,
                        )
                        .clip(RoundedCornerShape(8.dp))
                        .background(MainTheme.colors.whiteFlexible)
                        .padding(8.dp),
                    list = model.reactionsList,
                    selected = defaultSelectedReaction,
                    popItemFactory = { item, _ ->
                        ImageLoader(
                            model = null,
                            modifier = Modifier.size(24.dp),
                            placeholderRes = item.second,
                            contentScale = ContentScale.Inside,
                        )
                    },
                    selectedItemFactory = { item, _ ->
                        Row(
                            modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // The label is drawn in the primary color once the user has reacted,
                            // and in grey otherwise.
                            Text(
                                text = item.first,
                                style = MainTheme.typography.faBody.copy(
                                    color = if (model.didReaction) MainTheme.colors.primary else MainTheme.colors.grey1
                                )
                            )
                            Spacer(modifier = Modifier.width(8.dp))
                            ImageLoader(
                                model = null,
                                modifier = Modifier.size(24.dp),
                                placeholderRes = item.second,
                                contentScale = ContentScale.Inside,
                            )
                        }
                    },
                    onDeSelect = {
                        if (itemSelectedSize == 0)
                            if (model.didReaction) {
                                // The whole block runs only when itemSelectedSize == 0; the else
                                // belongs to the inner didReaction check. Removing a reaction
                                // shows the congratulations text with the last list icon and then
                                // calls onDeleteReaction. Otherwise the last reaction is applied
                                // and reported. reactionsList must be non-empty here, since last()
                                // throws on an empty list.
                                defaultSelectedReaction =
                                    Pair(congratulations, model.reactionsList.last().second)
                                onDeleteReaction()
                            } else {
                                defaultSelectedReaction = model.reactionsList.last()
                                onActionClicked(model.reactionsList.last())
                            }
                    },
                    onSelect = {
                        if (itemSelectedSize == 0) {
                            // Local state is set before the callback so the button shows the new
                            // reaction at once, without waiting for an updated model. Picks made
                            // while items are selected are ignored.
                            defaultSelectedReaction = it
                            onActionClicked(it)
                        }
                    },
                )
            }
        }


        // Bottom padding that closes the card, present whether or not the reaction row has
        // content.
        Spacer(modifier = Modifier.height(16.dp))
    }
}
