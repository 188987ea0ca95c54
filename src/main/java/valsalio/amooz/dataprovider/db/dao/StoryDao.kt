/*
 * Room access to story_tb: clear it, fetch rows for a set of ids, and bulk insert replacing
 * conflicting rows.
 */
package valsalio.amooz.dataprovider.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import valsalio.amooz.dataprovider.db.tb.StoryTB

@Dao
interface StoryDao {
    @Query("DELETE FROM story_tb")
    suspend fun deleteAll(): Int

    /**
     * Ids without a row are left out of the array.
     */
    @Query("SELECT * FROM story_tb WHERE id IN(:ids)")
    suspend fun getListById(ids: List<Int>): Array<StoryTB>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(list: List<StoryTB>)
}
