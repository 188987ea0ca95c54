/*
 * Room DAO for daily_goal_tb that upserts one row, clears the table, and reads a row by id once or
 * as a Flow.
 */
package valsalio.amooz.dataprovider.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow
import valsalio.amooz.dataprovider.db.tb.DailyGoalTB

@Dao
interface DailyGoalDao {
	@Insert(onConflict = OnConflictStrategy.REPLACE)
	suspend fun insert(list: DailyGoalTB)

	@Query("delete from daily_goal_tb")
	suspend fun deleteAll(): Int


	@Query("select * from daily_goal_tb where id=:id")
	suspend fun getOneById(id: Int): DailyGoalTB

	/**
	 * Room re-runs this query whenever daily_goal_tb changes, including changes to other ids.
	 */
	@Query("select * from daily_goal_tb where id=:id")
	fun getOneByIdFlow(id: Int): Flow<DailyGoalTB>
}
