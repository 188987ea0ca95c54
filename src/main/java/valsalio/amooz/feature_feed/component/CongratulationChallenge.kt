/*
 * Renders the monthly-challenge congratulation as a full-width CongratulationCard. It maps the
 * congratulation, feed, student and reaction list into one card model through
 * toCompletionOfAchievementModel. Each card callback is a remembered lambda that adds the feed id,
 * the congratulation or the student id before calling the parent's handler.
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
 * The card gets its summary from the month name, and `index` is passed on as the model's
 * itemSelectedSize. Callbacks are wrapped in remember keyed on the values they capture, so
 * CongratulationCard gets the same lambda instances across recompositions until feed,
 * congratulation, student or a handler changes.
 */
@Composable
fun CongratulationChallenge(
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
    // When `data` or `monthName` is null, the month name falls back to an empty string rather than
    // null. A clicked reaction pair uses only its Int part, which getReactionType turns into a
    // ReactionTypeModel. The String part is ignored.
    CongratulationCard(
        modifier = Modifier.fillMaxWidth(),
        model = congratulation.toCompletionOfAchievementModel(
            feed = feed,
            student = student,
            reactionsList = reactionsList,
            summary = stringResource(
                R.string.monthly_challenge_description,
                congratulation.data?.monthName.orEmpty(),
                ""
            ),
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
            { reaction: Pair<String, Int> ->
                postStudentFeedReaction(
                    feed.id,
                    congratulation,
                    getReactionType(reaction.second)
                )
            }
        }
    )
}
