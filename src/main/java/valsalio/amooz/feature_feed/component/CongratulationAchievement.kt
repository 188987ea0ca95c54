/*
 * Shows one student feed entry as a congratulation card. The congratulation is first mapped into a
 * card model, together with the feed item, the student, the reactions list and the index. Each
 * card callback is then wrapped so that it passes the feed item's id, the feed item itself, or the
 * student's id up to the caller.
 */
package valsalio.amooz.feature_feed.component

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import valsalio.amooz.common.model.ReactionTypeModel
import valsalio.amooz.feature_feed.mapper.toCompletionOfAchievementModel
import valsalio.amooz.feature_feed.model.CongratulationModel
import valsalio.amooz.feature_feed.model.StudentFeedDataModel
import valsalio.amooz.feature_feed.model.StudentModel
import valsalio.amooz.feature_feed.util.getReactionType

/**
 * The student may be null, and then opening another profile passes a null id.
 */
@Composable
fun CongratulationAchievement(
    feed: StudentFeedDataModel,
    student: StudentModel?,
    index: Int,
    congratulation: CongratulationModel,
    reactionsList: List<Pair<String, Int>>,
    postStudentFeedReaction: (Int?, CongratulationModel, ReactionTypeModel) -> Unit,
    onOpenOtherProfile: (Int?) -> Unit,
    onOpenProfile: () -> Unit,
    onDeleteReaction: (Int?,CongratulationModel) -> Unit,
    onShowAllReaction: (StudentFeedDataModel) -> Unit,
    onSelectItem: (Boolean, Int?) -> Unit,
) {
    // The description comes from the congratulation's own data and is null when that data is
    // absent.
    val model = congratulation.toCompletionOfAchievementModel(feed,student,reactionsList,congratulation.data?.description, index)
    // Reaction taps carry a pair. Only its second value is used here: getReactionType turns it
    // into the reaction type that is posted.
    CongratulationCard(
        modifier = Modifier.fillMaxWidth(),
        model = model,
        onOpenProfile = onOpenProfile,
        onOpenOtherProfile = {
            onOpenOtherProfile(student?.id)
        },
        onDeleteReaction = {
            onDeleteReaction(feed.id,congratulation)
        },
        onShowAllReaction = {
            onShowAllReaction(feed)
        },
        onSelectedItem = {selected ->
            onSelectItem(selected,feed.id)
        },
        onActionClicked = {
            postStudentFeedReaction(feed.id,congratulation,getReactionType(it.second))
        }
    )
}
