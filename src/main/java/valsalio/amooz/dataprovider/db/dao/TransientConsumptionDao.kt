/*
 * Room DAO that batch-inserts, reads back and clears every row of transient_consumption_tb.
 */
package valsalio.amooz.dataprovider.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import valsalio.amooz.dataprovider.db.tb.TransientConsumptionTB

@Dao
interface TransientConsumptionDao {
    /**
     * A row whose key already exists replaces the stored row.
     */
    @Insert(onConflict = OnConflictStrategy.Companion.REPLACE)
    suspend fun insert(list: List<TransientConsumptionTB>)

    @Query("SELECT * FROM transient_consumption_tb")
    suspend fun getAllObjects(): Array<TransientConsumptionTB>

    /**
     * Returns how many rows were removed.
     */
    @Query("DELETE FROM transient_consumption_tb")
    suspend fun deleteAll(): Int
}
