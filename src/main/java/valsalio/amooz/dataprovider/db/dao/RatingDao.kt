/*
 * Room access to rating_tb, read whole, by id list or by single id, and written one row or a list
 * at a time, replacing any conflicting row.
 */
package valsalio.amooz.dataprovider.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import valsalio.amooz.dataprovider.db.tb.RatingTB

@Dao
interface RatingDao {
    @Query("DELETE FROM rating_tb")
    suspend fun deleteAll(): Int

    @Query("SELECT * FROM rating_tb")
    suspend fun getAll(): List<RatingTB>

    @Query("SELECT * FROM rating_tb WHERE id IN(:ids)")
    suspend fun getListById(ids: List<Int>): List<RatingTB>

    @Query("SELECT * FROM rating_tb WHERE id = :id")
    suspend fun getOneById(id: Int): RatingTB

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(list: List<RatingTB>)

    /**
     * Single-row form of the list insert above, with the same replace rule.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(item: RatingTB)
}
