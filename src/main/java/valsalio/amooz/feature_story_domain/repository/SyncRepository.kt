/*
 * Declares a single suspending sync operation whose outcome comes back wrapped in Response<Any>.
 */
package valsalio.amooz.feature_story_domain.repository

import valsalio.amooz.common_domain.model.Response

interface SyncRepository {
    suspend fun sync(): Response<Any>
}
