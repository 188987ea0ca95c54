/*
 * Room DAO for pending_verification_tb that upserts lists, clears the table, and reads every row
 * as a Flow or an array.
 */
package valsalio.amooz.dataprovider.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow
import valsalio.amooz.dataprovider.db.tb.PendingVerificationTB

@Dao
interface PendingVerificationDao {
	@Insert(onConflict = OnConflictStrategy.REPLACE)
	suspend fun insert(list: List<PendingVerificationTB>)

	@Query("delete from pending_verification_tb")
	suspend fun deleteAll(): Int


	/**
	 * Emits all rows again each time pending_verification_tb changes.
	 */
	@Query("select * from pending_verification_tb")
	fun getAllObjectsFlow(): Flow<List<PendingVerificationTB>>

	/**
	 * A one-shot read of the same rows, in unspecified order.
	 */
	@Query("select * from pending_verification_tb")
	suspend fun getAllObjects(): Array<PendingVerificationTB>
}
