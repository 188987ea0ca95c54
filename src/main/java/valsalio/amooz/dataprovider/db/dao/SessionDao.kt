/*
 * Room access to session_tb: rows by id list, once or observed, SessionWithSyncSessionTB results
 * as a Flow, delete-all and a replacing insert.
 */
package valsalio.amooz.dataprovider.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import kotlinx.coroutines.flow.Flow
import valsalio.amooz.dataprovider.db.tb.SessionTB
import valsalio.amooz.dataprovider.db.tb.SessionWithSyncSessionTB

@Dao
interface SessionDao {
    @Query("DELETE FROM session_tb")
    suspend fun deleteAll(): Int

    @Query("SELECT * FROM session_tb WHERE id IN(:ids)")
    suspend fun getListById(ids: List<Int>): Array<SessionTB>

    @Query("SELECT * FROM session_tb WHERE id IN(:ids)")
    fun getListByIdFlow(ids: List<Int>): Flow<List<SessionTB>>

    @Transaction
    @Query("select * from session_tb")
    fun getSessionWithStatesFlow(): Flow<Array<SessionWithSyncSessionTB>>

    /**
     * Same as above, but only for the given session ids.
     */
    @Transaction
    @Query("select * from session_tb where id in(:ids)")
    fun getSessionWithStatesFlow(ids: List<Int>): Flow<Array<SessionWithSyncSessionTB>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(list: List<SessionTB>)
}
