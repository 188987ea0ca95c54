/*
 * Room access to purchased_product_tb: a table-wide delete, one-shot and observed reads of every
 * row, and a bulk insert that replaces conflicting rows.
 */
package valsalio.amooz.dataprovider.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow
import valsalio.amooz.dataprovider.db.tb.PurchasedProductTB

@Dao
interface PurchasedProductDao {
    /**
     * Returns how many rows were removed, which is 0 on an empty table.
     */
    @Query("DELETE FROM purchased_product_tb")
    suspend fun deleteAll(): Int

    @Query("SELECT * FROM purchased_product_tb")
    suspend fun getAllObjects(): Array<PurchasedProductTB>

    @Query("SELECT * FROM purchased_product_tb")
    fun getAllObjectsFlow(): Flow<List<PurchasedProductTB>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(list: List<PurchasedProductTB>)
}
