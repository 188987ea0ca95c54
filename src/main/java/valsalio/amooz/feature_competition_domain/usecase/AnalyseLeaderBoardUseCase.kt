/*
 * Turns a league-with-leaderboards snapshot into a LeagueFullEntity. It picks the current open
 * leaderboard and the latest closed one, then asks UtilProvider for the time left on the current
 * one. It keeps no state between calls.
 */
package valsalio.amooz.feature_competition_domain.usecase

import javax.inject.Inject
import javax.inject.Singleton
import valsalio.amooz.common_domain.UtilProvider
import valsalio.amooz.common_domain.extension.getTrackTag
import valsalio.amooz.feature_competition_domain.model.LeagueFullEntity
import valsalio.amooz.feature_competition_domain.model.LeagueWithLeaderboardsEntity
import valsalio.amooz.feature_competition_domain.model.LeaderboardStateEntity

@Singleton
class AnalyseLeaderBoardUseCase @Inject constructor(
    private val utilProvider: UtilProvider,
) {
    operator fun invoke(
        leaderboardsEntity: LeagueWithLeaderboardsEntity,
        trackTag: String
    ): LeagueFullEntity {
        // This picks the OPEN leaderboard with the highest id, with a null id
        // ranked as 0. It becomes currentLeaderBoard.
        val current = leaderboardsEntity.leaderboards?.filter {
            it.state == LeaderboardStateEntity.OPEN
        }?.maxByOrNull { it.id ?: 0 }

        // The same rule applies to CLOSED boards. For example, ids 2 and 4 closed and 5 open give
        // previous 4 and current 5. A null leaderboards list leaves both null, and on equal ids
        // maxByOrNull keeps the first.
        val previous = leaderboardsEntity.leaderboards?.filter {
            it.state == LeaderboardStateEntity.CLOSED
        }?.maxByOrNull { it.id ?: 0 }

        // endDate is null when no board is open, and getRemainingTime decides what that yields.
        val remainingTime = utilProvider.getRemainingTime(
            endDate = current?.endDate,
            trackTag = getTrackTag(trackTag),
        )

        return LeagueFullEntity(
            myId = leaderboardsEntity.myId,
            leagues = leaderboardsEntity.leagues,
            current = current,
            previous = previous,
            remainingTime = remainingTime
        )
    }


}
