/*
 * Contract for collecting HTTP transactions and log entries: the add methods return a Long id, and
 * the getAll methods may return null.
 */
package valsalio.amooz.grayLog.collector.api

import valsalio.amooz.grayLog.db.tb.HttpTransactionTB
import valsalio.amooz.grayLog.db.tb.LoggerTB

interface GrayLogCollector {
    suspend fun getAllHttpTransactions(): List<HttpTransactionTB>?
    suspend fun addHttpTransaction(httpTransactionTB: HttpTransactionTB): Long
    suspend fun checkForUpload()
    suspend fun getAllLogs(): List<LoggerTB>?
    suspend fun addLog(loggerTB: LoggerTB): Long
}
