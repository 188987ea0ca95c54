/*
 * Runs an account sync and a challenge rewards fetch and reports the outcome as Response values.
 * sync runs the two calls in order and logs their failures, and its result depends only on the
 * sync call. syncAll runs both calls concurrently and returns one Response per call.
 */
package valsalio.amooz.feature_story_data.repository

import valsalio.amooz.common_domain.extension.getTrackTag
import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

import valsalio.amooz.common_data.mapper.toResponseModelException
import valsalio.amooz.common_domain.model.Response
import valsalio.amooz.dataprovider_api.policy.API
import valsalio.amooz.dataprovider_api.repository.ChallengesDataProvider
import valsalio.amooz.dataprovider_api.repository.SyncDataProvider
import valsalio.amooz.feature_story_domain.repository.SyncRepository

/**
 * Account sync followed by a challenge rewards fetch.
 */
@Singleton
class SyncRepositoryImpl @Inject constructor(
    private val api: SyncDataProvider,
    private val apiChal: ChallengesDataProvider,
) : SyncRepository {

    override suspend fun sync(): Response<Any> {
        var profile: Response.Success<String>? = null
        try {
            api.sync(trackTag = getTrackTag())
            profile = Response.Success("sync")
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            apiChal.getChallengeRewards(Any::class.java, getTrackTag(), API)
            Response.Success("getChallengeRewards")
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // profile is set only when api.sync returned without throwing, so the rewards call never
        // changes this result.
        return if (profile != null && profile.isSuccessful) {
            Response.Success(data = profile)
        } else {
            Response.Error("", profile)
        }
    }

    suspend fun syncAll(): List<Response<String>> = coroutineScope {
        val syncDeferred = async {
            try {
                api.sync(trackTag = getTrackTag())
                Response.Success("sync")
            } catch (e: Exception) {
                // Catching inside async keeps one call's failure from cancelling the other call or
                // the whole scope.
                e.toResponseModelException()
            }
        }
        val chalDeferred = async {
            try {
                apiChal.getChallengeRewards(Any::class.java, getTrackTag())
                Response.Success("getChallengeRewards")
            } catch (e: Exception) {
                e.toResponseModelException()
            }
        }

        // The list order is fixed regardless of which call finishes first: index 0 is the sync
        // result and index 1 the rewards result.
        val results = listOf(syncDeferred.await(), chalDeferred.await())
        results
    }
}
