/*
 * Forwards removal of a closed leaderboard with the given id to LeagueRepository, after passing
 * the raw trackTag through getTrackTag.
 */
package valsalio.amooz.feature_competition_domain.usecase

import javax.inject.Inject
import javax.inject.Singleton
import valsalio.amooz.common_domain.extension.getTrackTag
import valsalio.amooz.feature_competition_domain.repository.LeagueRepository

@Singleton
class RemoveClosedLeaderBoardUseCase @Inject constructor(
    var repo: LeagueRepository
) {
    /**
     * Returns whatever the repository call returns.
     */
    suspend operator fun invoke(id:Int,trackTag:String) =
        repo.removeClosedLeaderBoard(id,getTrackTag(trackTag))
}
