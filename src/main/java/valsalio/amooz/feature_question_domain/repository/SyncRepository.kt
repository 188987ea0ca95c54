/*
 * Declares one suspending sync call that the question feature's use case forwards to.
 */
package valsalio.amooz.feature_question_domain.repository

import valsalio.amooz.common_domain.model.Response

interface SyncRepository {
    suspend fun sync(): Response<Any>
}
