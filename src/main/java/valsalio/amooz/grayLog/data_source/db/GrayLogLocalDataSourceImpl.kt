/*
 * Backs GrayLogLocalDataSource with two DAOs, one for HTTP transactions and one for log entries;
 * each method makes a single DAO call and returns its result, turning query results into lists.
 */
package valsalio.amooz.grayLog.data_source.db

import javax.inject.Inject
import valsalio.amooz.grayLog.data_source_api.db.GrayLogLocalDataSource
import valsalio.amooz.grayLog.db.dao.HttpTransactionDao
import valsalio.amooz.grayLog.db.dao.LoggerDao
import valsalio.amooz.grayLog.db.tb.HttpTransactionTB
import valsalio.amooz.grayLog.db.tb.LoggerTB

class GrayLogLocalDataSourceImpl @Inject constructor(
    private val httpTransactionDao: HttpTransactionDao,
    private val loggerDao: LoggerDao
) : GrayLogLocalDataSource {
    /**
     * A null from getAllObjects stays null through the safe call; otherwise the result is turned
     * into a List.
     */
    override suspend fun getAllHttpTransactions(): List<HttpTransactionTB>? {
        return httpTransactionDao.getAllObjects()?.toList()
    }

    /**
     * Returns the Long the DAO insert reports.
     */
    override suspend fun addHttpTransaction(httpTransactionTB: HttpTransactionTB): Long {
        return httpTransactionDao.insert(httpTransactionTB)
    }

    override suspend fun deleteHttpTransaction(id: Long) {
        // Removes the transaction through the DAO by its id.
        httpTransactionDao.delete(id)
    }

    override suspend fun getAllLogs(): List<LoggerTB>? {
        return loggerDao.getAllObjects()?.toList()
    }

    override suspend fun addLog(loggerTB: LoggerTB): Long {
        return loggerDao.insert(loggerTB)
    }
}
