/*
 * Declares how league and leaderboard data for a trackTag is fetched. It offers the combined
 * league-with-leaderboards view and the league list as Flows, one-shot suspend reads of leagues
 * and the leaderboard, and removal of a closed leaderboard by id that reports the outcome as a
 * Boolean.
 */
package valsalio.amooz.feature_competition_domain.repository

import kotlinx.coroutines.flow.Flow
import valsalio.amooz.common_domain.model.Response
import valsalio.amooz.feature_competition_domain.model.LeaderboardEntity
import valsalio.amooz.feature_competition_domain.model.LeagueEntity
import valsalio.amooz.feature_competition_domain.model.LeagueWithLeaderboardsEntity

interface LeagueRepository {
    fun getLeagueAndLeaderBoard(trackTag: String): Flow<Response<LeagueWithLeaderboardsEntity>>
    fun getLeaguesFlow(trackTag: String): Flow<Response<List<LeagueEntity>>>
    suspend fun getLeagues(onlyDB: Boolean, trackTag: String): Response<List<LeagueEntity>>
    suspend fun removeClosedLeaderBoard(id: Int, trackTag: String): Boolean
    suspend fun getLeaderBoard(trackTag: String): Response<LeaderboardEntity>
}
