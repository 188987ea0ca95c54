/*
 * Declares one suspend call giving the current time as a Response-wrapped Long.
 */
package valsalio.amooz.common_domain.api

import valsalio.amooz.common_domain.model.Response

interface DateRepository {
    suspend fun getCurrentTime(trackTag: String): Response<Long>
}
