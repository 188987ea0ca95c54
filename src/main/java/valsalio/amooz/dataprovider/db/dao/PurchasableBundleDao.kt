/*
 * Room access to purchasable_bundle_tb, read either once as an array or continuously as a Flow,
 * with a table-wide delete and a replacing bulk insert.
 */
package valsalio.amooz.dataprovider.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow
import valsalio.amooz.dataprovider.db.tb.PurchasableBundleTB

@Dao
interface PurchasableBundleDao {
    @Query("DELETE FROM purchasable_bundle_tb")
    suspend fun deleteAll(): Int

    @Query("SELECT * FROM purchasable_bundle_tb")
    suspend fun getAllObjects(): Array<PurchasableBundleTB>

    @Query("SELECT * FROM purchasable_bundle_tb")
    fun getAllObjectsFlow(): Flow<List<PurchasableBundleTB>>

    /**
     * When a row clashes on a key, the stored row is deleted and the new one is inserted.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(list: List<PurchasableBundleTB>)
}
