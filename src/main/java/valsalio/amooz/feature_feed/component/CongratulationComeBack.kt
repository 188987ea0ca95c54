/*
 * Renders the come-back congratulation as a full-width CongratulationCard, using the same model
 * mapping and remembered callbacks as the challenge card. Only the summary differs: it is built
 * from the congratulation's `lastSeen` value instead of a month name.
 */
package valsalio.amooz.feature_feed.component

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import valsalio.amooz.common.R
import valsalio.amooz.common.model.ReactionTypeModel
import valsalio.amooz.feature_feed.mapper.toCompletionOfAchievementModel
import valsalio.amooz.feature_feed.model.CongratulationModel
import valsalio.amooz.feature_feed.model.StudentFeedDataModel
import valsalio.amooz.feature_feed.model.StudentModel
import valsalio.amooz.feature_feed.util.getReactionType

/**
 * `index` becomes the card model's itemSelectedSize. Each remembered lambda is rebuilt only when
 * one of its keys changes, so the card receives stable callbacks across recompositions.
 */
@Composable
fun CongratulationComeBack(
    feed: StudentFeedDataModel,
    student: StudentModel?,
    congratulation: CongratulationModel,
    reactionsList: List<Pair<String, Int>>,
    index: Int,
    postStudentFeedReaction: (feedId: Int?, CongratulationModel, reactionType: ReactionTypeModel) -> Unit,
    onOpenOtherProfile: (Int?) -> Unit,
    onOpenProfile: () -> Unit,
    onDeleteReaction: (Int?, CongratulationModel) -> Unit,
    onShowAllReaction: (StudentFeedDataModel) -> Unit,
    onSelectItem: (Boolean, feedId: Int?) -> Unit
) {
    // The description is null whenever `data` or `lastSeen` is null, and then the card model gets
    // a null summary. No formatted string is produced in that case.
    val description = congratulation.data?.lastSeen?.let {
        // stringResource can be called inside `let` because `let` is inline, so the call still
        // runs in this composable's scope.
        stringResource(R.string.com_back_description, it)
    }
    // A reaction click passes only `reaction.second` through getReactionType. The feed id and
    // congratulation come from the remembered values of feed and congratulation.
    CongratulationCard(
        modifier = Modifier.fillMaxWidth(),
        model = congratulation.toCompletionOfAchievementModel(
            feed = feed,
            student = student,
            reactionsList = reactionsList,
            summary = description,
            itemSelectedSize = index
        ),
        onOpenOtherProfile = remember(onOpenOtherProfile, student) {
            { onOpenOtherProfile(student?.id) }
        },
        onOpenProfile = onOpenProfile,
        onDeleteReaction = remember(feed, congratulation, onDeleteReaction) {
            { onDeleteReaction(feed.id, congratulation) }
        },
        onShowAllReaction = remember(feed, onShowAllReaction) {
            { onShowAllReaction(feed) }
        },
        onSelectedItem = remember(feed, onSelectItem) {
            { isSelected: Boolean ->
                onSelectItem(isSelected, feed.id)
            }
        },
        onActionClicked = remember(feed, congratulation, postStudentFeedReaction) {
            { reaction ->
                postStudentFeedReaction(
                    feed.id,
                    congratulation,
                    getReactionType(reaction.second)
                )
            }
        }
    )
}
