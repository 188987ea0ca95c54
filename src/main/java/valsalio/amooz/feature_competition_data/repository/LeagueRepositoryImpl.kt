/*
 * Adapts the challenges, student and user-profile data providers to the competition domain's
 * LeagueRepository, turning provider data states into Response values. Each method resolves the
 * track tag through getTrackTag and passes the DTO array class the provider should deserialize
 * into. Successful data is mapped to domain entities by the mappers, and failures become error
 * responses through toResponseModelException. The combined method first fetches the user id, then
 * merges leaderboards, leagues and student attributes, producing a new response whenever one of
 * them emits.
 */
package valsalio.amooz.feature_competition_data.repository

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import valsalio.amooz.common_data.mapper.toResponseModelException
import valsalio.amooz.common_domain.api.AppStateRepository
import valsalio.amooz.common_domain.extension.getTrackTag
import valsalio.amooz.common_domain.model.Response
import valsalio.amooz.dataprovider_api.findError
import valsalio.amooz.dataprovider_api.isSuccessful
import valsalio.amooz.dataprovider_api.policy.DB
import valsalio.amooz.dataprovider_api.policy.Policy
import valsalio.amooz.dataprovider_api.repository.ChallengesDataProvider
import valsalio.amooz.dataprovider_api.repository.StudentDataProvider
import valsalio.amooz.dataprovider_api.repository.UserProfileDataProvider
import valsalio.amooz.feature_competition_data.mapper.toLeaderboardEntity
import valsalio.amooz.feature_competition_data.mapper.toLeagueEntity
import valsalio.amooz.feature_competition_data.model.LeaderboardDto
import valsalio.amooz.feature_competition_data.model.LeagueDto
import valsalio.amooz.feature_competition_domain.model.ProfileIdDto
import valsalio.amooz.feature_competition_domain.model.LeaderboardEntity
import valsalio.amooz.feature_competition_domain.model.LeagueEntity
import valsalio.amooz.feature_competition_domain.model.LeagueWithLeaderboardsEntity
import valsalio.amooz.feature_competition_domain.repository.LeagueRepository
import valsalio.amooz.feature_student_data.model.AttributesDto
import javax.inject.Inject

internal class LeagueRepositoryImpl @Inject constructor(
    private val api: ChallengesDataProvider,
    private val apiStu: StudentDataProvider,
    private val apiUser: UserProfileDataProvider,
    private val appState: AppStateRepository,
) : LeagueRepository {
    override fun getLeaguesFlow(trackTag: String): Flow<Response<List<LeagueEntity>>> {
        // Each emitted data state is mapped on its own into either a Success list or an error
        // response, so a failed emission does not end the flow.
        return api.getLeaguesFlow(Array<LeagueDto>::class.java, getTrackTag(trackTag)).map { dataState ->
            if (dataState.isSuccessful()) {
                Response.Success(dataState.data.map { it.toLeagueEntity() })
            } else {
                dataState.exception.toResponseModelException()
            }
        }
    }

    override suspend fun getLeagues(onlyDB: Boolean, trackTag: String): Response<List<LeagueEntity>> {
        // With onlyDB true the DB policy is passed; otherwise null leaves the choice of policy to
        // the provider.
        val policy: Policy? = if (onlyDB) DB else null
        val result = api.getLeagues(Array<LeagueDto>::class.java, 0, getTrackTag(trackTag), policy)
        return if (result.isSuccessful()) {
            Response.Success(result.data.map { it.toLeagueEntity() })
        } else {
            result.exception.toResponseModelException()
        }
    }

    override fun getLeagueAndLeaderBoard(trackTag: String): Flow<Response<LeagueWithLeaderboardsEntity>> {
        // Resolves the registered user's id synchronously; 0 when it is not available.
        val userId = runBlocking {
            apiUser.getRegisteredUser(ProfileIdDto::class.java, getTrackTag(trackTag)).dataOrNull()?.id ?: 0
        }
        // The attributes stream is keyed by the id resolved above, which is read once per call, so
        // a later change of registered user is not reflected in this flow.
        val attributes = apiStu.getStudentAttributesFlow(Array<AttributesDto>::class.java, userId, getTrackTag(trackTag))
        // combine emits nothing until all three flows have emitted once, then reruns the block
        // with the latest value of each whenever any of them emits.
        return combine(
            api.getLastLeaderboardsFlow(Array<LeaderboardDto>::class.java, getTrackTag(trackTag)),
            api.getLeaguesFlow(Array<LeagueDto>::class.java, getTrackTag(trackTag)),
            attributes,
        ) { leaderboardsState, leaguesDataState, attributesState ->
            // Leaderboards are optional: a failed leaderboard state yields null instead of an error.
            val leaderboardDto = leaderboardsState.achieve({ it }, { null })
            // Leagues and attributes must both succeed, though the attribute data itself is never
            // read. Otherwise the error chosen by findError among all three states is reported, or
            // an "unknownError" exception if none carries one.
            if (leaguesDataState.isSuccessful() && attributesState.isSuccessful()) {
                val leagues = (leaguesDataState.data).toList().toLeagueEntity()
                // Each leaderboard is paired with the first league whose slug equals its
                // leagueSlug, or with null when none matches.
                Response.Success(
                    LeagueWithLeaderboardsEntity(
                        myId = userId,
                        leagues = leagues,
                        leaderboards = leaderboardDto?.map { it.toLeaderboardEntity(leagues.find { league -> league.slug == it.leagueSlug }) },
                    ),
                )
            } else {
                (arrayOf(leaderboardsState, leaguesDataState, attributesState).findError()?.exception ?: Exception("unknownError"))
                    .toResponseModelException()
            }
        }
    }

    override suspend fun getLeaderBoard(trackTag: String): Response<LeaderboardEntity> {
        // The provider is expected to answer with an array of leaderboards even though this method
        // returns a single one.
        val result = api.updateLeaderboard(Array<LeaderboardDto>::class.java, getTrackTag(trackTag))
        return if (result.isSuccessful()) {
            // Only the first leaderboard is returned; an empty array yields an error response.
            result.data.firstOrNull()?.let { Response.Success(it.toLeaderboardEntity()) }
                ?: Exception("unknownError").toResponseModelException()
        } else {
            // A provider failure is passed through with its own exception rather than the generic
            // "unknownError".
            result.exception.toResponseModelException()
        }
    }

    /**
     * Cancellation is rethrown; any other exception from the provider is printed and reported as false.
     */
    override suspend fun removeClosedLeaderBoard(id: Int, trackTag: String) = try {
        // When the provider call does not throw, its result is returned unchanged.
        api.removeClosedLeaderBoard(id, getTrackTag(trackTag))
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        e.printStackTrace()
        false
    }

    /**
     * A missing stored value falls back to "0" and gives 0, while stored text that is not a number
     * gives null.
     */
    private suspend fun getLastLeagueId(trackTag: String) =
        (appState.getStateFor("LEAGUE_LAST_LEADERBOARD_ID", 0, getTrackTag(trackTag)) ?: "0").toIntOrNull()
}
