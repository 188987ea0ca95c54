/*
 * Builds the feed card for a league congratulation. It turns the congratulation's standing and
 * league titles into a localized description, maps it with the feed, student and reactions into a
 * model via toLeaguePromotedModel, and renders it with PromoteCard, whose callbacks add the feed
 * id, congratulation or student id before calling the caller's handlers.
 */
package valsalio.amooz.feature_feed.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import valsalio.amooz.common.R
import valsalio.amooz.common.model.ReactionTypeModel
import valsalio.amooz.common_domain.extension.mapToPersianEquivalent
import valsalio.amooz.feature_feed.mapper.toLeaguePromotedModel
import valsalio.amooz.feature_feed.model.CongratulationModel
import valsalio.amooz.feature_feed.model.StudentFeedDataModel
import valsalio.amooz.feature_feed.model.StudentModel
import valsalio.amooz.feature_feed.util.getReactionType

@Composable
fun CongratulationLeague(
    feed: StudentFeedDataModel,
    student: StudentModel?,
    congratulation: CongratulationModel,
    reactionsList: List<Pair<String, Int>>,
    position: Int,
    postStudentFeedReaction: (Int, CongratulationModel, ReactionTypeModel) -> Unit,
    onOpenOtherProfile: (Int?) -> Unit,
    onOpenProfile: () -> Unit,
    onDeleteReaction: (Int, CongratulationModel) -> Unit,
    onShowAllReaction: (StudentFeedDataModel) -> Unit,
    onSelectItem: (Boolean, Int) -> Unit,
) {
    // Only the top three ranks are shown as a Persian rank number
    val persianRank = congratulation.data?.finalStanding?.let {
        // A standing of 2 becomes its Persian numeral, while 5 becomes null; zero or negative
        // values also pass this check.
        if (it <= 3)
            it.mapToPersianEquivalent()
        else
            null
    }
    // With a higher league title, a non-null rank picks the ranked promotion text and a null rank
    // picks the greater-than-3 text; without that title, the ranked-in-league text uses the
    // current title and rank, empty when null.
    val description = congratulation.data?.higherLeagueTitle?.let {
        persianRank?.let { persianRank ->
            stringResource(R.string.league_promote_description, persianRank, it)
        } ?: stringResource(R.string.league_promote_description_greater_than_3, it)
    } ?: stringResource(
        R.string.player_ranked_in_league_description,
        congratulation.data?.currentLeagueTitle.orEmpty(),
        persianRank.orEmpty()
    )
    val model =
        congratulation.toLeaguePromotedModel(feed, student, reactionsList, description, position)
    // The callbacks are positional, so their order must match PromoteCard's parameters.
    PromoteCard(
        model,
        { onOpenOtherProfile(student?.id) },
        { onOpenProfile() },
        { onDeleteReaction(feed.id, congratulation) },
        { onShowAllReaction(feed) },
        { selected: Boolean -> onSelectItem(selected, feed.id) },
        { reaction: Pair<String, Int> ->
            postStudentFeedReaction(
                feed.id,
                congratulation,
                getReactionType(reaction.second)
            )
        }
    )
}
