/*
 * Declares a single suspending sync call that reports its outcome as a Response.
 */
package valsalio.amooz.feature_tips_domain.repository

import valsalio.amooz.common_domain.model.Response

interface SyncRepository {
    suspend fun sync(): Response<Any>
}
