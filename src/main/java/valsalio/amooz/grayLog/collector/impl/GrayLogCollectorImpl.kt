/*
 * Implements GrayLogCollector over the local data source, passing reads of HTTP transactions and
 * logs, and log inserts, straight to GrayLogLocalDataSource, while HTTP transactions are not
 * stored.
 */
package valsalio.amooz.grayLog.collector.impl

import javax.inject.Inject
import valsalio.amooz.grayLog.collector.api.GrayLogCollector
import valsalio.amooz.grayLog.collector.api.GrayLogSettings
import valsalio.amooz.grayLog.data_source_api.db.GrayLogLocalDataSource
import valsalio.amooz.grayLog.data_source_api.retrofit.GrayRemoteDataSource
import valsalio.amooz.grayLog.db.tb.HttpTransactionTB
import valsalio.amooz.grayLog.db.tb.LoggerTB

class GrayLogCollectorImpl @Inject constructor(
    private val db: GrayLogLocalDataSource,
    private val api: GrayRemoteDataSource
) : GrayLogCollector {
    private val setting = GrayLogSettings
    /**
     * May return null whenever the local source does.
     */
    override suspend fun getAllHttpTransactions(): List<HttpTransactionTB>? {
        return db.getAllHttpTransactions()
    }

    // HTTP transactions are not stored; always reports id 0
    override suspend fun addHttpTransaction(httpTransactionTB: HttpTransactionTB): Long {
        return 0L
    }

    override suspend fun checkForUpload() {
    }

    override suspend fun getAllLogs(): List<LoggerTB>? {
        return db.getAllLogs()
    }

    /**
     * The returned id is whatever the local data source reports for the insert.
     */
    override suspend fun addLog(loggerTB: LoggerTB): Long {
        return db.addLog(loggerTB)
    }
}
