/*
 * Draws one congratulation entry of the student feed by reading the congratulation type from the
 * feed's payload and composing the card for that type. The feed, the student, the congratulation,
 * the list index and every callback are passed straight through to that card. Nothing is
 * remembered here, so reactions, reaction deletion, profile opening and selection are all handled
 * by whoever supplies the callbacks.
 */
package valsalio.amooz.feature_feed.component

import androidx.compose.runtime.Composable
import valsalio.amooz.common.model.ReactionTypeModel
import valsalio.amooz.feature_feed.model.CongratulationModel
import valsalio.amooz.feature_feed.model.CongratulationTypeModel
import valsalio.amooz.feature_feed.model.FeedTypeModel
import valsalio.amooz.feature_feed.model.StudentFeedDataModel

/**
 * Precondition: feed.data must hold the Congratulation variant of FeedTypeModel, since the body
 * casts it without a check.
 */
@Composable
fun StudentFeedCongratulation(
    feed: StudentFeedDataModel,
    index: Int,
    reactionsList: List<Pair<String, Int>>,
    postStudentFeedReaction: (feedId: Int?, cardData: CongratulationModel, reactionType: ReactionTypeModel) -> Unit,
    onOpenOtherProfile: (Int?) -> Unit,
    onOpenProfile: () -> Unit,
    onDeleteReaction: (feedId: Int?, cardData: CongratulationModel) -> Unit,
    onShowAllReaction: (data: StudentFeedDataModel) -> Unit,
    onSelectItem: (isSelected: Boolean, feedId: Int?) -> Unit,
) {
    // This unchecked cast throws ClassCastException for any other FeedTypeModel variant, so only
    // congratulation feeds may be routed here.
    val congratulation = (feed.data as FeedTypeModel.Congratulation)
    // The safe calls make type null when either the congratulation or its data is missing, and
    // that null is handled by the when below.
    val type = congratulation.congratulation?.data?.type
    // Four types each get their own card. Any other value, including a null type, reaches the else
    // branch and composes nothing, so that feed item takes no space on screen.
    when (type) {
        CongratulationTypeModel.ACHIEVEMENT -> {
            CongratulationAchievement(
                feed = feed,
                student = congratulation.student,
                index = index,
                congratulation = congratulation.congratulation,
                reactionsList = reactionsList,
                postStudentFeedReaction = postStudentFeedReaction,
                onOpenOtherProfile = onOpenOtherProfile,
                onOpenProfile = onOpenProfile,
                onDeleteReaction = onDeleteReaction,
                onShowAllReaction = onShowAllReaction,
                onSelectItem = onSelectItem
            )
        }

        CongratulationTypeModel.CHALLENGE -> {
            CongratulationChallenge(
                feed = feed,
                student = congratulation.student,
                congratulation = congratulation.congratulation,
                reactionsList = reactionsList,
                index = index,
                postStudentFeedReaction = postStudentFeedReaction,
                onOpenOtherProfile = onOpenOtherProfile,
                onOpenProfile = onOpenProfile,
                onDeleteReaction = onDeleteReaction,
                onShowAllReaction = onShowAllReaction,
                onSelectItem = onSelectItem
            )
        }


        CongratulationTypeModel.COME_BACK -> {
            CongratulationComeBack(
                feed = feed,
                student = congratulation.student,
                congratulation = congratulation.congratulation,
                reactionsList = reactionsList,
                index = index,
                postStudentFeedReaction = postStudentFeedReaction,
                onOpenOtherProfile = onOpenOtherProfile,
                onOpenProfile = onOpenProfile,
                onDeleteReaction = onDeleteReaction,
                onShowAllReaction = onShowAllReaction,
                onSelectItem = onSelectItem
            )
        }

        // The league card receives the same list index under the parameter name position rather
        // than index.
        CongratulationTypeModel.LEAGUE -> {
            CongratulationLeague(
                feed = feed,
                student = congratulation.student,
                congratulation = congratulation.congratulation,
                reactionsList = reactionsList,
                position = index,
                postStudentFeedReaction = postStudentFeedReaction,
                onOpenOtherProfile = onOpenOtherProfile,
                onOpenProfile = onOpenProfile,
                onDeleteReaction = onDeleteReaction,
                onShowAllReaction = onShowAllReaction,
                onSelectItem = onSelectItem
            )
        }

        else -> Unit
    }
}
