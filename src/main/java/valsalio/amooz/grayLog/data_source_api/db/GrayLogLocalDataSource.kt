/*
 * Declares the local storage contract for log rows and HTTP transaction rows: inserts return a
 * Long, reads of all rows may return null, and only transactions can be deleted by id.
 */
package valsalio.amooz.grayLog.data_source_api.db

import valsalio.amooz.grayLog.db.tb.HttpTransactionTB
import valsalio.amooz.grayLog.db.tb.LoggerTB

interface GrayLogLocalDataSource {
    suspend fun addLog(loggerTB: LoggerTB):Long
    suspend fun getAllLogs(): List<LoggerTB>?
    suspend fun getAllHttpTransactions():List<HttpTransactionTB>?
    suspend fun addHttpTransaction(httpTransactionTB: HttpTransactionTB): Long
    suspend fun deleteHttpTransaction(id: Long)
}
