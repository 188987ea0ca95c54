/*
 * Room DAO for onboarding_tb that upserts a row, clears the table, and reads the row whose id is
 * 0.
 */
package valsalio.amooz.dataprovider.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import valsalio.amooz.dataprovider.db.tb.OnboardingTB

@Dao
interface OnboardingDao {
	@Insert(onConflict = OnConflictStrategy.REPLACE)
	suspend fun insert(list: OnboardingTB)

	@Query("delete from onboarding_tb")
	suspend fun deleteAll(): Int


	/**
	 * Reads only the row with id 0.
	 */
	@Query("select * from onboarding_tb where id=0")
	suspend fun getOne(): OnboardingTB
}
