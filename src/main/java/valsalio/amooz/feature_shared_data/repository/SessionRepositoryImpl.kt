/*
 * Reads one session's state through SyncDataProvider, converts its date string to milliseconds
 * through DateProvider, and wraps the mapped entity in Response.Success. Any exception thrown
 * along the way becomes the error response built by toResponseModelException.
 */
package valsalio.amooz.feature_shared_data.repository

import javax.inject.Inject
import valsalio.amooz.common_data.mapper.toResponseModelException
import valsalio.amooz.common_domain.extension.getTrackTag
import valsalio.amooz.common_domain.model.Response
import valsalio.amooz.dataprovider_api.repository.DateProvider
import valsalio.amooz.dataprovider_api.repository.SyncDataProvider
import valsalio.amooz.feature_shared_data.mapper.toSessionStateEntity
import valsalio.amooz.feature_shared_domain.model.SessionStateEntity
import valsalio.amooz.feature_shared_domain.repository.SessionRepository

class SessionRepositoryImpl @Inject constructor(
    private val sync: SyncDataProvider,
    private val dateProvider: DateProvider,
) : SessionRepository {
    override suspend fun getSessionState(
        sessionId: Int,
        trackTag: String
    ): Response<SessionStateEntity> {
        return try {
            val session = sync.getSessionState(sessionId, getTrackTag(trackTag))
            // A null session passes an empty date string, and when getFromDate yields null the
            // date becomes 0L.
            val longDate = dateProvider.getFromDate(session?.date ?: "", getTrackTag(trackTag))?.time ?: 0L
            // If the session is null, Success holds null; the cast to Response<SessionStateEntity>
            // is unchecked.
            Response.Success(session?.toSessionStateEntity(longDate)) as Response<SessionStateEntity>
        } catch (e: Exception) {
            e.toResponseModelException()
        }
    }
}
