/*
 * Room access to purchasable_tb: whole-table and by-id reads in one-shot and Flow form, plus
 * delete-all and a replacing insert.
 */
package valsalio.amooz.dataprovider.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow
import valsalio.amooz.dataprovider.db.tb.PurchasableTB

@Dao
interface PurchasableDao {
    @Query("DELETE FROM purchasable_tb")
    suspend fun deleteAll(): Int
    /**
     * getAllObjects and getList run the same query and return identical arrays.
     */
    @Query("SELECT * FROM purchasable_tb")
    suspend fun getAllObjects(): Array<PurchasableTB>

    @Query("SELECT * FROM purchasable_tb")
    suspend fun getList(): Array<PurchasableTB>

    @Query("SELECT * FROM purchasable_tb")
    fun getListFlow(): Flow<List<PurchasableTB>>

    /**
     * Ids with no row are skipped, so the array can be shorter than ids. Duplicate ids in the list
     * do not produce duplicate rows.
     */
    @Query("SELECT * FROM purchasable_tb WHERE id IN(:ids)")
    suspend fun getListById(ids: List<Int>): Array<PurchasableTB>

    @Query("SELECT * FROM purchasable_tb WHERE id IN(:ids)")
    fun getListByIdFlow(ids: List<Int>): Flow<List<PurchasableTB>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(list: List<PurchasableTB>)
}
