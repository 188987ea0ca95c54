/*
 * Declares a store keyed by a nullable token, with a Flow read, a one-shot read and a write that
 * returns a Boolean.
 */
package valsalio.amooz.dataprovider_api.data_sourse.db

import kotlinx.coroutines.flow.Flow
import valsalio.amooz.dataprovider_api.model.tb.MCashTable

interface StudentFeedLocalDataSource {
    suspend fun getCashFlow(token: String?): Flow<MCashTable?>
    suspend fun setCash(token: String?, friendSuggestions: Any?): Boolean
    suspend fun getCash(token: String?): MCashTable?
}
