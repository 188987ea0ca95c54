package valsalio.amooz.feature_feed.component

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import kotlinx.collections.immutable.toImmutableList
import valsalio.amooz.feature_feed.model.CompletionOfAchievementModel
import valsalio.amooz.feature_feed.model.LeaguePromotedModel

/**
 * Card of a league congratulation, drawn as the other congratulations are: the league picture, the
 * student, the summary, the reactions given so far and the reaction button. Reactions without an
 * icon are not offered.
 */
@Composable
fun PromoteCard(
    model: LeaguePromotedModel,
    onOpenOtherProfile: () -> Unit,
    onOpenProfile: () -> Unit,
    onDeleteReaction: () -> Unit,
    onShowAllReaction: () -> Unit,
    onSelectedItem: (Boolean) -> Unit,
    onActionClicked: (Pair<String, Int>) -> Unit,
) {
    CongratulationCard(
        modifier = Modifier.fillMaxWidth(),
        model = CompletionOfAchievementModel(
            name = model.name,
            username = model.username,
            avatar = model.avatar,
            summary = model.summary,
            createDate = model.createDate,
            achievementPicUrl = model.leaguePicUrl,
            reaction = model.reaction,
            reactionRes = model.reactionRes,
            placeHolderRes = model.placeHolderRes,
            didReaction = model.didReaction,
            isMe = model.isMe,
            isSelect = model.isSelect,
            itemSelectedSize = model.itemSelectedSize,
            reactionsList = model.reactionsList.mapNotNull { (text, res) -> res?.let { text to it } }.toImmutableList(),
            totalReactions = model.totalReactions,
            allReactions = model.allReactions.toImmutableList(),
        ),
        onOpenOtherProfile = PromoteCardProfileClick(model, onOpenProfile, onOpenOtherProfile),
        onOpenProfile = onOpenProfile,
        onDeleteReaction = onDeleteReaction,
        onShowAllReaction = PromoteCardShowAllClick(onShowAllReaction),
        onSelectedItem = onSelectedItem,
        onActionClicked = onActionClicked,
    )
}
