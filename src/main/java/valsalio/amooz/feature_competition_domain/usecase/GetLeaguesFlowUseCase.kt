/*
 * Forwards a track tag to the league repository and returns its flow of league lists, each
 * emission wrapped in a Response.
 */
package valsalio.amooz.feature_competition_domain.usecase

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.flow.Flow

import valsalio.amooz.common_domain.extension.getTrackTag
import valsalio.amooz.common_domain.model.Response
import valsalio.amooz.feature_competition_domain.model.LeagueEntity
import valsalio.amooz.feature_competition_domain.repository.LeagueRepository

@Singleton
class GetLeaguesFlowUseCase @Inject constructor(var repo: LeagueRepository) {
    /**
     * Nothing is cached or mapped here; the repository's flow is returned as is.
     */
    operator fun invoke(trackTag: String): Flow<Response<List<LeagueEntity>>> =
        repo.getLeaguesFlow(getTrackTag(trackTag))
}
