/*
 * Fetches the leaderboard through LeagueRepository.getLeaderBoard, passing the trackTag after
 * getTrackTag converts it.
 */
package valsalio.amooz.feature_competition_domain.usecase

import javax.inject.Inject
import javax.inject.Singleton
import valsalio.amooz.common_domain.extension.getTrackTag
import valsalio.amooz.common_domain.model.Response
import valsalio.amooz.feature_competition_domain.model.LeaderboardEntity
import valsalio.amooz.feature_competition_domain.repository.LeagueRepository

@Singleton
class UpdateLeaderBoardsUseCase @Inject constructor(
    var repo: LeagueRepository
) {
    /**
     * The repository's Response<LeaderboardEntity>, whether success or failure, is returned
     * unchanged to the caller.
     */
    suspend operator fun invoke(trackTag:String): Response<LeaderboardEntity> =
        repo.getLeaderBoard(trackTag=getTrackTag(trackTag))
}
