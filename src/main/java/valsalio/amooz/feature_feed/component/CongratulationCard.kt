/*
 * Renders a feed card announcing that a user completed an achievement. It draws the card from a
 * CompletionOfAchievementModel and reports every interaction through callback lambdas instead of
 * changing the model. A multi-select mode is driven by model.itemSelectedSize: a long press asks
 * for selection, and while that count is above zero, plain taps toggle selection. In that mode the
 * avatar, the reaction stack and the reaction button's handlers do nothing. The only local state
 * is the reaction shown on the reaction button. It is seeded from the model and overwritten before
 * the matching callback fires, so the user's choice shows right away. Semantics tags, drawable ids
 * and colors are attached so UI tests can find each part and check what it displays.
 */
package valsalio.amooz.feature_feed.component

import androidx.compose.foundation.Image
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
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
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
import valsalio.amooz.common.util.test.backgroundColor
import valsalio.amooz.common.util.test.drawableId
import valsalio.amooz.common.util.test.textColor
import valsalio.amooz.common_domain.extension.isTextRTL
import valsalio.amooz.feature_feed.model.CompletionOfAchievementModel
import valsalio.amooz.feature_tool_tip.ui.ReactionButton

@Composable
fun CongratulationCard(
    modifier: Modifier = Modifier,
    model: CompletionOfAchievementModel,
    subtitleStyle: TextStyle = MainTheme.typography.faSubtitle2,
    tagStyle: TextStyle = MainTheme.typography.faTag,
    summaryStyle: TextStyle = MainTheme.typography.faPlaceholder,
    onOpenOtherProfile: () -> Unit,
    onOpenProfile: () -> Unit,
    onDeleteReaction: () -> Unit,
    onShowAllReaction: () -> Unit,
    onSelectedItem: (Boolean) -> Unit,
    onActionClicked: (Pair<String, Int>) -> Unit,
) {
    // Resolved here because stringResource can only be called during composition, while the label
    // is needed later inside the reaction button's tap handler.
    val congratulations = stringResource(R.string.congratulations)
    // model.reaction is a string resource id, so this builds a (label, icon resource) pair with
    // the same shape as the entries of model.reactionsList and the argument of onActionClicked.
    val reaction = Pair(stringResource(model.reaction), model.reactionRes)

    // The same value is published in the card's semantics so tests can check that a selected card
    // is highlighted.
    val backgroundColor = if (model.isSelect) MainTheme.colors.selectedNotifications else MainTheme.colors.whiteFlexible
    // Captured from subtitleStyle and recorded as the username's expected textColor in semantics.
    val color = subtitleStyle.color

    // Remembered with the model's reaction as key, so a later change to model.reaction resets both
    // this and selectedReaction to the new value.
    var initialReaction by remember(reaction) {
        mutableStateOf(reaction)
    }
    var selectedReaction by remember(reaction) {
        // Starts at the model's reaction and is then replaced by the button's tap and pick
        // handlers, so the chosen reaction shows before a refreshed model arrives.
        mutableStateOf(initialReaction)
    }

    // The whole card is one click target: a long press always requests selection with true, even
    // when no item is selected yet.
    Column(
        modifier
            .combinedClickable(
                onLongClick = {
                    onSelectedItem(true)
                },
                onClick = {
                    // Toggles selection only while the selection mode is active
                    if (model.itemSelectedSize > 0) {
                        // For example, with itemSelectedSize 2 and isSelect true this reports
                        // false; with itemSelectedSize 0 a plain tap does nothing.
                        onSelectedItem(!model.isSelect)
                    }
                }
            )
            .semantics(mergeDescendants = true) {
                // mergeDescendants folds the children's semantics into this node, so tests match
                // the card by this fixed description.
                contentDescription = "CONGRATULATION_CARD"
                this.backgroundColor = backgroundColor
            }
            .background(backgroundColor)
    ) {
        Spacer(Modifier.height(16.dp))
        Row(
            Modifier
                .padding(horizontal = 16.dp)
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // With a URL the picture is loaded remotely with placeHolderRes as its placeholder.
            // Without one the local drawable is drawn directly, and if placeHolderRes is null too,
            // no picture is drawn and the text column begins after the spacer.
            if (model.achievementPicUrl != null) {
                ImageLoader(
                    modifier = Modifier
                        .testTag("CONGRATULATION_CARD_PICTURE")
                        .size(88.dp),
                    model = model.achievementPicUrl,
                    placeholderRes = model.placeHolderRes,
                    contentScale = ContentScale.Inside
                )
            } else {
                model.placeHolderRes?.let {
                    Image(
                        painter = painterResource(it),
                        contentDescription = null,
                        modifier = Modifier
                            .semantics {
                                // Image gets no content description, so the resource id is
                                // recorded in semantics for tests to check which drawable is
                                // shown.
                                drawableId = it
                                this.testTag = "CONGRATULATION_CARD_PICTURE"
                            }
                            .size(88.dp),
                        contentScale = ContentScale.Inside
                    )
                }
            }
            Spacer(Modifier.width(16.dp))
            // weight(1f) gives the text and avatar all the width left after the 88dp picture and
            // the 16dp spacer.
            Column(Modifier.weight(1f)) {
                Row(
                    Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The shown name comes from getUserName, given name and username in that
                    // order.
                    val userName = getUserName(arrayOf(model.name, model.username))
                    Column(
                        Modifier.weight(1f),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.End
                    ) {
                        // Text direction is forced to RTL, so TextAlign.Start places the name at
                        // the right edge. The English subtitle style is used only when the name is
                        // not RTL text; otherwise the caller's subtitleStyle is used.
                        Text(
                            text = userName,
                            modifier = Modifier
                                .fillMaxWidth()
                                .semantics(mergeDescendants = true) {
                                    contentDescription = "CONGRATULATION_CARD_USERNAME"
                                    textColor = color
                                },
                            textAlign = TextAlign.Start,
                            maxLines = 1,
                            style = (if (!userName.isTextRTL()) MainTheme.typography.enSubtitle2 else subtitleStyle)
                                .copy(textDirection = TextDirection.Rtl)
                        )
                        // The elapsed-time line and its spacer appear only when createDate is
                        // non-null; the text is createDate followed by the localized "ago" word.
                        if (model.createDate != null) {
                            Spacer(Modifier.height(4.dp))
                            Text(
                                text = "${model.createDate} ${stringResource(R.string.ago)}",
                                modifier = Modifier.testTag("CONGRATULATION_CARD_TIME_AGO"),
                                style = tagStyle.copy(textDirection = TextDirection.Rtl)
                            )
                        }
                    }
                    Spacer(Modifier.width(16.dp))
                    // A tap opens the user's own profile when isMe is true, otherwise the other
                    // user's profile; the tap is disabled while any item is selected.
                    Box(
                        Modifier
                            .clickableNoRipple(enabled = model.itemSelectedSize == 0) {
                                if (model.isMe) onOpenProfile() else onOpenOtherProfile()
                            }
                            .size(48.dp)
                    ) {
                        Avatar(
                            Modifier
                                .fillMaxSize()
                                .semantics {
                                    drawableId = R.drawable.ic_profile
                                    contentDescription = "CONGRATULATION_CARD_USER_AVATAR"
                                },
                            model.avatar
                        )
                        // A blue tick in the avatar's bottom-start corner marks a selected card.
                        if (model.isSelect) {
                            Image(
                                painter = painterResource(R.drawable.ic_blue_tick),
                                contentDescription = null,
                                modifier = Modifier
                                    .testTag("CONGRATULATION_CARD_SELECT")
                                    .size(16.dp)
                                    .align(Alignment.BottomStart),
                                contentScale = ContentScale.Fit
                            )
                        }
                    }
                }
                // The summary and its spacer are added only when summary is non-null.
                model.summary?.let { summary ->
                    Spacer(Modifier.height(16.dp))
                    Text(
                        text = summary,
                        modifier = Modifier
                            .fillMaxWidth()
                            .testTag("CONGRATULATION_CARD_SUMMARY"),
                        style = summaryStyle.copy(textDirection = TextDirection.Rtl)
                    )
                }
            }
        }
        // The gap above the reaction row is added only when that row will show something: reaction
        // icons, or the reaction button on another user's card. On the user's own card with no
        // reactions, the gap is skipped.
        if (model.allReactions.isNotEmpty() || !model.isMe) {
            Spacer(Modifier.height(16.dp))
        }
        // Selected cards dim this row to half opacity. SpaceBetween pushes the reaction summary to
        // the start and the reaction button to the end.
        Row(
            Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .alpha(if (model.isSelect) 0.5f else 1f),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Tapping the overlapping icon stack asks to show all reactions, but only outside
            // selection mode.
            if (model.allReactions.isNotEmpty()) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    OverlappingRow(
                        Modifier
                            .testTag("CONGRATULATION_CARD_OVERLAPPING_ROW")
                            .clickableNoRipple(enabled = model.itemSelectedSize == 0) {
                                onShowAllReaction()
                            },
                        0.7f
                    ) {
                        // Each reaction resource id is drawn in a bordered 30dp circle;
                        // ImageLoader gets no remote model, only the resource as placeholderRes.
                        for (reactionRes in model.allReactions) {
                            Box(
                                Modifier
                                    .size(30.dp)
                                    .clip(CircleShape)
                                    .background(MainTheme.colors.whiteFlexible)
                                    .border(1.dp, MainTheme.colors.border, CircleShape)
                                    .padding(4.dp),
                                contentAlignment = Alignment.Center
                            ) {
                                ImageLoader(
                                    modifier = Modifier.size(30.dp),
                                    model = null,
                                    placeholderRes = reactionRes,
                                    contentScale = ContentScale.Inside
                                )
                            }
                        }
                    }
                    Spacer(Modifier.width(4.dp))
                    // The count next to the icons appears only when totalReactions is non-null.
                    model.totalReactions?.let {
                        Text(
                            text = it.toString(),
                            style = MainTheme.typography.faPlaceholder.copy(color = MainTheme.colors.grey3)
                        )
                    }
                }
            } else {
                // With no reactions, this fixed spacer takes the first slot so SpaceBetween still
                // keeps the reaction button at the far end.
                Spacer(Modifier.width(50.dp))
            }
            if (!model.isMe) {
                // Shown only on other users' cards. It receives the available reactions, the
                // locally selected reaction, the content for each item, a handler for a plain tap
                // and a handler for picking a specific reaction.
                ReactionButton(
                    Modifier
                        .testTag("CONGRATULATION_CARD_REACTION_BUTTON")
                        .clip(MainTheme.shapes.round10)
                        .background(MainTheme.colors.whiteFlexible, MainTheme.shapes.round10)
                        .border(1.dp, MainTheme.colors.border, MainTheme.shapes.round10),
                    Modifier
                        .padding(vertical = 8.dp)
                        .shadow(2.dp, RoundedCornerShape(8.dp))
                        .clip(RoundedCornerShape(8.dp))
                        .background(MainTheme.colors.whiteFlexible)
                        .padding(8.dp),
                    model.reactionsList,
                    selectedReaction,
                    `ComposableSingletons$CongratulationCardKt`.lambda_1,
                    { item, _ ->
                        Row(
                            Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // The label is colored primary when the user has already reacted and
                            // grey otherwise; the color depends on model.didReaction, not on which
                            // item is drawn.
                            Text(
                                text = item.first,
                                style = MainTheme.typography.faBody.copy(
                                    color = if (model.didReaction) MainTheme.colors.primary else MainTheme.colors.grey1
                                )
                            )
                            Spacer(Modifier.width(8.dp))
                            Image(
                                painter = painterResource(item.second),
                                contentDescription = null,
                                modifier = Modifier.size(24.dp),
                                contentScale = ContentScale.Inside
                            )
                        }
                    },
                    {
                        // A tap removes an existing reaction, otherwise applies the default one
                        if (model.itemSelectedSize == 0) {
                            // Both branches use reactionsList.last(), so the list must be
                            // non-empty here, because last() throws on an empty list. If the user
                            // already reacted, the button reverts to the congratulations label
                            // with the last entry's icon and the deletion is reported. Otherwise
                            // the last entry is applied as the default reaction and sent through
                            // onActionClicked.
                            if (model.didReaction) {
                                selectedReaction = Pair(congratulations, model.reactionsList.last().second)
                                onDeleteReaction()
                            } else {
                                selectedReaction = model.reactionsList.last()
                                onActionClicked(model.reactionsList.last())
                            }
                        }
                    },
                    {
                        // Picking a specific reaction shows it on the button at once and reports
                        // it, but only outside selection mode.
                        if (model.itemSelectedSize == 0) {
                            selectedReaction = it
                            onActionClicked(it)
                        }
                    }
                )
            }
        }
        // Bottom padding that closes the card below the reaction row.
        Spacer(Modifier.height(16.dp))
    }
}
