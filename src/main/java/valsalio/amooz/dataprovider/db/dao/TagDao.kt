/*
 * Room access to tag_tb: read all tags, those for an id list, or one by id, write one or many with
 * replace on conflict, and clear the table.
 */
package valsalio.amooz.dataprovider.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import valsalio.amooz.dataprovider.db.tb.TagTB

@Dao
interface TagDao {
    @Query("DELETE FROM tag_tb")
    suspend fun deleteAll(): Int

    @Query("SELECT * FROM tag_tb")
    suspend fun getAll(): List<TagTB>

    @Query("SELECT * FROM tag_tb WHERE id IN(:ids)")
    suspend fun getListById(ids: List<Int>): List<TagTB>

    @Query("SELECT * FROM tag_tb WHERE id = :id")
    suspend fun getOneById(id: Int): TagTB?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(list: List<TagTB>)

    /**
     * Single-tag form of the list insert.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(item: TagTB)
}
