/*
 * Room access to shop_metadata_tb, read as one row once or as a Flow, with delete-all and a
 * replacing insert.
 */
package valsalio.amooz.dataprovider.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow
import valsalio.amooz.dataprovider.db.tb.ShopMetaDataTB

@Dao
interface ShopMetaDataDao {
    @Query("DELETE FROM shop_metadata_tb")
    suspend fun deleteAll(): Int

    /**
     * The query has no WHERE or LIMIT, so with several rows Room returns the first one the cursor
     * yields.
     */
    @Query("SELECT * FROM shop_metadata_tb")
    suspend fun getOne(): ShopMetaDataTB

    @Query("SELECT * FROM shop_metadata_tb")
    fun getOneFlow(): Flow<ShopMetaDataTB>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(list: ShopMetaDataTB)
}
