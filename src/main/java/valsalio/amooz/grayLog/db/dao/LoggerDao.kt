/*
 * Room DAO for LoggerTB with insert-or-replace, delete-all, read-all and single-row reads; it has
 * no delete by id.
 */
package valsalio.amooz.grayLog.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import valsalio.amooz.grayLog.db.tb.LoggerTB

@Dao
interface LoggerDao {
    /**
     * The returned Long is the id of the inserted or replaced row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(users: LoggerTB): Long

    @Query("DELETE FROM LoggerTB")
    suspend fun deleteAll(): Int

    @Query("SELECT * FROM LoggerTB")
    suspend fun getAllObjects(): Array<LoggerTB>

    /**
     * Always reads the row whose id is 1.
     */
    @Query("SELECT * FROM LoggerTB WHERE id = 1 LIMIT 1")
    suspend fun getOneById(): LoggerTB

    @Query("SELECT * FROM LoggerTB WHERE id = :id LIMIT 1")
    suspend fun getOneById(id: Int): LoggerTB
}
