/*
 * Contract for registration with two suspending calls, initialData and sync, each returning
 * Response<Any>.
 */
package valsalio.amooz.feature_registration_domain.repository

import valsalio.amooz.common_domain.model.Response

interface SyncRepository {
    suspend fun initialData(): Response<Any>
    suspend fun sync(): Response<Any>
}
