/*
 * Returns LeagueRepository's Flow of league-with-leaderboards data unchanged, after running the
 * track tag through getTrackTag; the Response data may be null.
 */
package valsalio.amooz.feature_competition_domain.usecase

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.flow.Flow

import valsalio.amooz.common_domain.extension.getTrackTag
import valsalio.amooz.common_domain.model.Response
import valsalio.amooz.feature_competition_domain.model.LeagueWithLeaderboardsEntity
import valsalio.amooz.feature_competition_domain.repository.LeagueRepository

@Singleton
class GetLeagueAndLeaderBoardUseCase @Inject constructor(
    var repo: LeagueRepository
) {
    /**
     * Not suspend, since it only builds the Flow; trackTag is non-null here, unlike most of the
     * other use cases.
     */
    operator fun invoke(trackTag: String): Flow<Response<LeagueWithLeaderboardsEntity?>> {
        return repo.getLeagueAndLeaderBoard(getTrackTag(trackTag))
    }
}
