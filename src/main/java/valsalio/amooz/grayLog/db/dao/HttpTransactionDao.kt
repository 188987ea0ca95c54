/*
 * Room DAO for HttpTransactionTB that inserts or replaces rows, deletes every row or one by id,
 * and reads every row or a single row.
 */
package valsalio.amooz.grayLog.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import valsalio.amooz.grayLog.db.tb.HttpTransactionTB

@Dao
interface HttpTransactionDao {
    /**
     * With REPLACE, inserting a row whose id already exists overwrites that row; a null id lets
     * SQLite assign one, and the returned Long is the row id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(users: HttpTransactionTB): Long

    @Query("DELETE FROM HttpTransactionTB")
    suspend fun deleteAll(): Int

    /**
     * Returns the number of rows deleted, so 0 when no row has this id.
     */
    @Query("DELETE FROM HttpTransactionTB WHERE id = :id")
    suspend fun delete(id: Long): Int

    @Query("SELECT * FROM HttpTransactionTB")
    suspend fun getAllObjects(): Array<HttpTransactionTB>

    /**
     * This overload takes no argument and always reads the row whose id is 1.
     */
    @Query("SELECT * FROM HttpTransactionTB WHERE id = 1 LIMIT 1")
    suspend fun getOneById(): HttpTransactionTB

    @Query("SELECT * FROM HttpTransactionTB WHERE id = :id LIMIT 1")
    suspend fun getOneById(id: Int): HttpTransactionTB
}
