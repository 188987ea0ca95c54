/*
 * Declares reading and deleting of streak status; deletion returns nothing, so callers get no
 * Response to inspect.
 */
package valsalio.amooz.feature_feed_domain.repository

import valsalio.amooz.common_domain.model.Response
import valsalio.amooz.feature_feed_domain.model.feedSheet.StreakStatusEntity

interface StreakStatusRepository {
    suspend fun getStreakStatus(trackTag: String): Response<StreakStatusEntity>
    suspend fun deleteStreakStatus(trackTag: String)
}
