/*
 * Reads and deletes a track's streak status through the sync data provider, keyed by the track
 * tag. Reading copies the provider's snake_case fields into a domain entity and returns it as a
 * success. Any exception thrown while reading is turned into the returned response by the shared
 * mapper. Deleting returns nothing, and its failures other than cancellation are only printed.
 */
package valsalio.amooz.feature_feed_data.repository

import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import valsalio.amooz.common_data.mapper.toResponseModelException
import valsalio.amooz.common_domain.model.Response
import valsalio.amooz.dataprovider_api.repository.SyncDataProvider
import valsalio.amooz.feature_feed_domain.model.feedSheet.StreakStatusEntity
import valsalio.amooz.feature_feed_domain.model.feedSheet.StreakStatusTypeEntity
import valsalio.amooz.feature_feed_domain.repository.StreakStatusRepository

class StreakStatusRepositoryImpl @Inject constructor(
    private val syncApi: SyncDataProvider
) : StreakStatusRepository {
    override suspend fun getStreakStatus(trackTag: String): Response<StreakStatusEntity> {
        return try {
            // A null provider result still yields a Success, with every numeric field null and the
            // status type built from a null value.
            syncApi.getSyncStreakStatus(trackTag).let {
                Response.Success(
                    StreakStatusEntity(
                        dailyStreakAmount = it?.daily_streak_amount,
                        remainingFreeze = it?.remaining_freeze,
                        consumedFreeze = it?.consumed_freeze,
                        slotsLeft = it?.slots_left,
                        streakStatus = StreakStatusTypeEntity.from(it?.streak_status)
                    )
                )
            }
        } catch (e: Exception) {
            // The mapper's result is returned in place of a Success, so callers get a Response
            // either way.
            e.toResponseModelException()
        }
    }

    override suspend fun deleteStreakStatus(trackTag: String) {
        try {
            syncApi.deleteSyncStreakStatus(trackTag)
        } catch (e: Exception) {
            // Cancellation is passed on to the caller; other failures are only printed.
            if (e is CancellationException) throw e
            e.printStackTrace()
        }
    }
}
