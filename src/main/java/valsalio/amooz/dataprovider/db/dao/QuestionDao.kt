/*
 * Room access to question_tb: fetch rows for a set of ids, bulk insert with replace, and clear the
 * table.
 */
package valsalio.amooz.dataprovider.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import valsalio.amooz.dataprovider.db.tb.QuestionTB

@Dao
interface QuestionDao {
    @Query("DELETE FROM question_tb")
    suspend fun deleteAll(): Int

    /**
     * Ids with no row are simply absent from the array.
     */
    @Query("SELECT * FROM question_tb WHERE id IN(:ids)")
    suspend fun getListById(ids: List<Int>): Array<QuestionTB>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(list: List<QuestionTB>)
}
