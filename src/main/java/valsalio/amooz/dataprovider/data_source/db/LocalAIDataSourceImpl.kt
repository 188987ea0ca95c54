/*
 * Reads and writes per-token cache rows through the DAO, storing the tag as JSON made by Gson. A
 * write first looks up any row for the token and passes that row's id to insert, or null when none
 * exists.
 */
package valsalio.amooz.dataprovider.data_source.db

import com.google.gson.Gson
import javax.inject.Inject
import valsalio.amooz.dataprovider.db.dao.MCashDao
import valsalio.amooz.dataprovider.db.tb.MCashTB
import valsalio.amooz.dataprovider.db.tb.toMCashTable
import valsalio.amooz.dataprovider_api.data_sourse.db.AiLocalDataSource
import valsalio.amooz.dataprovider_api.model.tb.MCashTable

internal class LocalAIDataSourceImpl @Inject constructor(
    private val cashDao: MCashDao
): AiLocalDataSource{
    /**
     * Returns null when no row matches the token.
     */
    override suspend fun getCash(token: String?): MCashTable? = cashDao.getObjByToken(token)?.toMCashTable()
    override suspend fun setCash(token: String?,tag: Any?): Boolean {
        val tb = cashDao.getObjByToken(token)
        val existingId = tb?.id
        val json = Gson().toJson(tag)
        cashDao.insert(MCashTB(existingId, 0L, 0L, token, json))
        // Returns true whenever insert completes without throwing.
        return true
    }
}
