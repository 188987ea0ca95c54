/*
 * Runs the track sync and the challenge-rewards request for the current track tag. sync() calls
 * them one after the other and bases its result only on the sync call. syncAll() starts both at
 * the same time and returns both outcomes as a list.
 */
package valsalio.amooz.feature_question_data.repository

import valsalio.amooz.common_domain.extension.getTrackTag
import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.CancellationException

import valsalio.amooz.common_data.mapper.toResponseModelException
import valsalio.amooz.common_domain.model.Response
import valsalio.amooz.dataprovider_api.DataState
import valsalio.amooz.dataprovider_api.isSuccessful
import valsalio.amooz.dataprovider_api.policy.API
import valsalio.amooz.dataprovider_api.repository.ChallengesDataProvider
import valsalio.amooz.dataprovider_api.repository.SyncDataProvider
import valsalio.amooz.feature_question_domain.repository.SyncRepository

@Singleton
internal class SyncRepositoryImpl @Inject constructor(
   private val api: SyncDataProvider,
   private val apiChal: ChallengesDataProvider
)  : SyncRepository {
    override suspend fun sync(): Response<Any> {

        // Holds a success marker when the sync call returns, and null on any other exception.
        // Cancellation is rethrown so the caller's coroutine still cancels.
        val sync = try {
            api.sync(trackTag = getTrackTag())
            Response.Success("sync")
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        // The rewards result is fetched but does not affect the returned response
        try {
            val chal = apiChal.getChallengeRewards(Any::class.java, getTrackTag(), API)
            if (chal.isSuccessful()) {
                (chal as DataState.Success<*>).data
                Response.Success("getChallengeRewards")
            } else {
                (chal as DataState.Error).exception.toResponseModelException()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // A null sync fails this check, so a failed sync yields an error that carries null.
        return if (sync?.isSuccessful() == true) {
            Response.Success(sync)
        } else {
            Response.Error("", sync)
        }
    }

    /**
     * Both requests run in parallel inside coroutineScope, which waits for both. Each failure
     * becomes its own list entry rather than failing the scope.
     */
    suspend fun syncAll() = coroutineScope {

        val sync = async {
            try {
                api.sync(trackTag = getTrackTag())
                Response.Success("sync")
            } catch (e: Exception) {
                e.toResponseModelException()
            }
        }
        val chal = async {
            try {
                // Unlike sync(), this call passes no API policy argument.
                apiChal.getChallengeRewards(Any::class.java, getTrackTag())
                Response.Success("getChallengeRewards")
            } catch (e: Exception) {
                e.toResponseModelException()
            }
        }

        listOf(sync.await(), chal.await())
    }


}
