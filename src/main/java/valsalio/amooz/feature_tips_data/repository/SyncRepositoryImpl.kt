/*
 * Runs a data sync and a challenge-rewards fetch concurrently and turns them into one overall
 * Response. Each call turns its exception into a Response, so the list always holds two entries,
 * and sync() decides the outcome from the sync entry alone.
 */
package valsalio.amooz.feature_tips_data.repository

import valsalio.amooz.common_domain.extension.getTrackTag
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import valsalio.amooz.common_data.mapper.toResponseModelException
import valsalio.amooz.common_domain.model.Response
import valsalio.amooz.dataprovider_api.repository.ChallengesDataProvider
import valsalio.amooz.dataprovider_api.repository.SyncDataProvider
import valsalio.amooz.feature_tips_domain.repository.SyncRepository

@Singleton
class SyncRepositoryImpl @Inject constructor(
    val api: SyncDataProvider,
    val apiChal: ChallengesDataProvider
) : SyncRepository {
    /**
     * Success versus Error depends only on the first entry; the rewards result is passed along in
     * both cases.
     */
    override suspend fun sync(): Response<Any> {
        val results = syncAll()
        return if (results.first().isSuccessful()) Response.Success(results)
        else Response.Error("", results)

    }
    /**
     * coroutineScope returns only after both async children finish. Each child catches Exception
     * itself and returns it as a Response, so a failure becomes a list entry rather than a thrown
     * error.
     */
    suspend fun syncAll(): List<Response<String>> = coroutineScope {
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
                apiChal.getChallengeRewards(Any::class.java, getTrackTag())
                Response.Success("getChallengeRewards")
            } catch (e: Exception) {
                e.toResponseModelException()
            }
        }

        // The order is fixed, with sync first and rewards second, because sync() reads first().
        listOf(sync.await(), chal.await())
    }

}
