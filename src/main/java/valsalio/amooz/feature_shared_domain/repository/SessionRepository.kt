/*
 * Defines lookup of one session's saved state by session id and track tag, wrapped in Response.
 */
package valsalio.amooz.feature_shared_domain.repository

import valsalio.amooz.common_domain.model.Response
import valsalio.amooz.feature_shared_domain.model.SessionStateEntity

interface SessionRepository {
    suspend fun getSessionState(sessionId: Int, trackTag: String): Response<SessionStateEntity>
}
