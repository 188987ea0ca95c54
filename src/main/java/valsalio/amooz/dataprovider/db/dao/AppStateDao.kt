package valsalio.amooz.dataprovider.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow
import valsalio.amooz.dataprovider.db.tb.AppStateTB

@Dao
interface AppStateDao {

	/**
	 * Inserts a single row, and a row with the same key is replaced rather than duplicated.
	 */
	@Insert(onConflict = OnConflictStrategy.REPLACE)
	suspend fun insert(list: AppStateTB)

	/**
	 * Changes only state_val of the row with this id. A null id matches no row under =, so 0 is
	 * returned.
	 */
	@Query("update APP_STATE set state_val=:stateVal where id=:id")
	suspend fun updateObj(id: Int?, stateVal: String): Int

	@Query("delete from APP_STATE")
	suspend fun deleteAll(): Int

	/**
	 * Rows must match both key and key id. A null stateKeyId compares with = and matches nothing.
	 */
	@Query("delete from APP_STATE where state_key=:stateKey and state_key_id=:stateKeyId")
	suspend fun deleteOneByAndKey(stateKey: String, stateKeyId: Int?): Int

	@Query("select * from APP_STATE where state_key=:stateKey and state_key_id=:stateKeyId")
	suspend fun getOneByDateAndKey(
		stateKey: String,
		stateKeyId: Int?,
		stateDate: String
	): AppStateTB

	/**
	 * When several rows share the key pair, the highest id wins.
	 */
	@Query("select * from APP_STATE where state_key=:stateKey and state_key_id=:stateKeyId order by id desc limit 1")
	suspend fun getLastOneByAndKey(stateKey: String, stateKeyId: Int?): AppStateTB

	/**
	 * Emits again whenever APP_STATE changes.
	 */
	@Query("select * from APP_STATE where state_key=:stateKey and state_key_id=:stateKeyId order by id desc limit 1")
	fun getLastOneByAndKeyFlow(stateKey: String, stateKeyId: Int?): Flow<AppStateTB>

	@Query("select * from APP_STATE where state_key=:stateKey and state_key_id=:stateKeyId order by id desc limit 1")
	fun getLastOneByAndKeyFlow(stateKey: String, stateKeyId: Int?, stateDate: String): Flow<AppStateTB>

}
