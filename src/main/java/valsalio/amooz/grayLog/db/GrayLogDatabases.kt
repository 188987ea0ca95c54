/*
 * Room database holding the LoggerTB and HttpTransactionTB tables at schema version 2, with one
 * DAO per table; a change to either entity needs this version raised.
 */
package valsalio.amooz.grayLog.db

import androidx.room.Database
import androidx.room.RoomDatabase
import valsalio.amooz.grayLog.db.dao.HttpTransactionDao
import valsalio.amooz.grayLog.db.dao.LoggerDao
import valsalio.amooz.grayLog.db.tb.HttpTransactionTB
import valsalio.amooz.grayLog.db.tb.LoggerTB

@Database(
    entities = [LoggerTB::class, HttpTransactionTB::class],
    version = 2
)
abstract class GrayLogDatabases : RoomDatabase() {
    companion object {
        const val DATABASE_NAME = "gray_log.db"
    }

    /**
     * Copies DATABASE_NAME into an instance property; Room does not read it, because the file name
     * comes from the builder call.
     */
    val name: String = DATABASE_NAME

    abstract fun getLoggerDao(): LoggerDao
    abstract fun getHttpTransactionDao(): HttpTransactionDao
}
