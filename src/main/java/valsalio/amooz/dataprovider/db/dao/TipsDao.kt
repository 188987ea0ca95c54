/*
 * Room access to tips_tb: clear it, read rows for a set of ids, and bulk insert replacing
 * conflicting rows.
 */
package valsalio.amooz.dataprovider.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import valsalio.amooz.dataprovider.db.tb.TipsTB

@Dao
interface TipsDao {
    @Query("DELETE FROM tips_tb")
    suspend fun deleteAll(): Int
    /**
     * Ids with no row are left out.
     */
    @Query("SELECT * FROM tips_tb WHERE id IN(:ids)")
    suspend fun getListById(ids: List<Int>): Array<TipsTB>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(list: List<TipsTB>)
}
