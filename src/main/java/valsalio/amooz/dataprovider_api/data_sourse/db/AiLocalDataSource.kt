/*
 * Declares a store keyed by a nullable token: setCash saves an untyped tag and returns a Boolean,
 * and getCash reads back a nullable MCashTable.
 */
package valsalio.amooz.dataprovider_api.data_sourse.db

import valsalio.amooz.dataprovider_api.model.tb.MCashTable

interface AiLocalDataSource {
    suspend fun setCash(token: String?, tag: Any?): Boolean
    suspend fun getCash(token: String?): MCashTable?
}
