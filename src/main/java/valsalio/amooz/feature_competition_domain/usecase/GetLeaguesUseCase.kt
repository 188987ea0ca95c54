/*
 * Loads the list of leagues from LeagueRepository in one suspending call, with the track tag run
 * through getTrackTag first.
 */
package valsalio.amooz.feature_competition_domain.usecase

import javax.inject.Inject
import javax.inject.Singleton

import valsalio.amooz.common_domain.extension.getTrackTag
import valsalio.amooz.common_domain.model.Response
import valsalio.amooz.feature_competition_domain.model.LeagueEntity
import valsalio.amooz.feature_competition_domain.repository.LeagueRepository

@Singleton
class GetLeaguesUseCase @Inject constructor(
    var repo: LeagueRepository
) {
    /**
     * onlyDB defaults to true and is passed as the first repository argument.
     */
    suspend operator fun invoke(trackTag: String?, onlyDB: Boolean = true): Response<List<LeagueEntity>> {
        return repo.getLeagues(onlyDB, getTrackTag(trackTag))
    }
}
