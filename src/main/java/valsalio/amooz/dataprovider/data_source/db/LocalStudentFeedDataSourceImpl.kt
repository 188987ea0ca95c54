/*
 * Serves the student feed cache from MCashDao, keyed by token. One-shot reads and a live flow map
 * stored rows to MCashTable, and writes store the payload as JSON.
 */
package valsalio.amooz.dataprovider.data_source.db

import com.google.gson.Gson
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import valsalio.amooz.dataprovider.db.dao.MCashDao
import valsalio.amooz.dataprovider.db.tb.MCashTB
import valsalio.amooz.dataprovider.db.tb.toMCashTable
import valsalio.amooz.dataprovider_api.data_sourse.db.StudentFeedLocalDataSource
import valsalio.amooz.dataprovider_api.model.tb.MCashTable

class LocalStudentFeedDataSourceImpl @Inject constructor(
    private val cashDao: MCashDao,
) : StudentFeedLocalDataSource {
    override suspend fun getCash(token: String?): MCashTable? =
        cashDao.getObjByToken(token)?.toMCashTable()

    override suspend fun getCashFlow(token: String?): Flow<MCashTable> =
        CashMapNotNullFlow(cashDao.getObjByTokenFlow(token).distinctUntilChanged())

    override suspend fun setCash(token: String?, friendSuggestions: Any?): Boolean {
        // Passes the id of the row already stored for this token, or null when there is none.
        val tb = MCashTB(
            cashDao.getObjByToken(token)?.id,
            0,
            0,
            token,
            Gson().toJson(friendSuggestions)
        )
        cashDao.insert(tb)
        // Returns true whenever insert completes without throwing.
        return true
    }

}
