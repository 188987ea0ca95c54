/*
 * Room DAO for app_state_tb, whose string values are found by stateKey plus stateKey2 and,
 * optionally, stateDate. Callers insert rows, rewrite a row's stateVal by id, delete by key pair,
 * and read the newest match, meaning the highest id, either once or as a Flow.
 */
package valsalio.amooz.dataprovider.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow
import valsalio.amooz.dataprovider.db.tb.AppStateTB

@Dao
interface AppStateDao {

	@Insert(onConflict = OnConflictStrategy.REPLACE)
	suspend fun insert(list: AppStateTB)

	/**
	 * Changes only stateVal and returns how many rows were updated. A null id binds as NULL, and
	 * "id = NULL" is never true in SQL, so nothing is updated and 0 is returned.
	 */
	@Query("UPDATE app_state_tb SET  stateVal = :stateVal where app_state_tb.id= :id ")
	suspend fun updateObj(id: Int?, stateVal: String): Int

	@Query("delete from app_state_tb")
	suspend fun deleteAll(): Int

	/**
	 * Removes every row for this key pair, not only the newest. A null stateKey2 matches no rows,
	 * for the same NULL-equality reason.
	 */
	@Query("delete from app_state_tb where stateKey=:stateKey AND stateKey2=:stateKey2")
	suspend fun deleteOneByAndKey(stateKey: String, stateKey2: Int?): Int

	/**
	 * Returns null when no row has this key pair on exactly this date string. Without an order by,
	 * limit 1 keeps whichever match SQLite reads first.
	 */
	@Query("select * from app_state_tb where stateKey=:stateKey AND stateKey2=:stateKey2 AND stateDate=:date limit 1")
	suspend fun getOneByDateAndKey(
		stateKey: String,
		stateKey2: Int?,
		date: String
	): AppStateTB?

	@Query("select * from app_state_tb where stateKey=:stateKey AND stateKey2=:stateKey2 ORDER BY id DESC LIMIT 1")
	suspend fun getLastOneByAndKey(stateKey: String, stateKey2: Int?): AppStateTB?

	@Query("select * from app_state_tb where stateKey=:stateKey AND stateKey2=:stateKey2 ORDER BY id DESC LIMIT 1")
	fun getLastOneByAndKeyFlow(stateKey: String, stateKey2: Int?): Flow<AppStateTB?>

	/**
	 * Like the undated Flow above but limited to one stateDate, so a newer row saved on another
	 * date does not become the emitted value.
	 */
	@Query("select * from app_state_tb where stateKey=:stateKey AND stateKey2=:stateKey2 AND stateDate=:date ORDER BY id DESC LIMIT 1")
	fun getLastOneByAndKeyFlow(stateKey: String, stateKey2: Int?, date: String): Flow<AppStateTB?>

}
