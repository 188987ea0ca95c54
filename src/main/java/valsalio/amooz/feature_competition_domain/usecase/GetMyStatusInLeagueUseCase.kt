/*
 * Derives the user's level from the previous league round's motion state and their ranking there,
 * and returns it with their participant record.
 */
package valsalio.amooz.feature_competition_domain.usecase

import javax.inject.Inject
import javax.inject.Singleton

import valsalio.amooz.feature_competition_domain.model.LeagueFullEntity
import valsalio.amooz.feature_competition_domain.model.LevelInLeagueEntity
import valsalio.amooz.feature_competition_domain.model.MotionStateEntity
import valsalio.amooz.feature_competition_domain.model.ParticipantEntity

@Singleton
class GetMyStatusInLeagueUseCase @Inject constructor() {

    operator fun invoke(
        leaderBoard: LeagueFullEntity?,
        isPrePriorLeague: Boolean
    ): Pair<LevelInLeagueEntity?, ParticipantEntity?> {
        val myStatus = leaderBoard?.previous?.participants?.find { it.id == leaderBoard.myId }
        // A missing participant or ranking counts as 1, so under PROMOTED or REMAINED it maps to
        // TopWinner.
        val myLevel = myStatus?.ranking ?: 1
        // A null board, null previous round or any other state yields (null, null); ranking 5
        // under PROMOTED gives SecondTopWinner, while DEMOTED ignores ranking and depends only on
        // isPrePriorLeague.
        return when (leaderBoard?.previous?.motion_state) {
            MotionStateEntity.PROMOTED -> Pair(if (myLevel <= 3) LevelInLeagueEntity.TopWinner else LevelInLeagueEntity.SecondTopWinner, myStatus)
            MotionStateEntity.REMAINED -> Pair(if (myLevel <= 3) LevelInLeagueEntity.TopWinner else LevelInLeagueEntity.KeepLeague, myStatus)
            MotionStateEntity.DEMOTED -> Pair(if (isPrePriorLeague) LevelInLeagueEntity.Relegation else LevelInLeagueEntity.KeepLeague, myStatus)
            else -> Pair(null, null)
        }
    }
}
