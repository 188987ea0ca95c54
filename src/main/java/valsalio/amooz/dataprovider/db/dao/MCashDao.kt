/*
 * Room DAO for cash_tb that upserts one row, clears the table, and looks rows up by token.
 */
package valsalio.amooz.dataprovider.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow
import valsalio.amooz.dataprovider.db.tb.MCashTB

@Dao
interface MCashDao {
	@Insert(onConflict = OnConflictStrategy.REPLACE)
	suspend fun insert(users: MCashTB)

	@Query("delete from cash_tb")
	suspend fun deleteAll(): Int


	/**
	 * A null mToken binds as NULL, and "token = NULL" never matches, so the result is null. When
	 * several rows share a token, the first one read is returned.
	 */
	@Query("select * from cash_tb where token = :mToken")
	suspend fun getObjByToken(mToken: String?): MCashTB?


	@Query("select * from cash_tb where token = :mToken order by id desc limit 1")
	fun getObjByTokenFlow(mToken: String?): Flow<MCashTB>
}
