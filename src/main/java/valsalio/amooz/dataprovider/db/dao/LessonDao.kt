/*
 * Room DAO for lesson_tb that upserts lesson lists, clears the table, and reads lessons by id or
 * with their sync state as LessonWithSyncLessonTB relations, always sorted by ascending id.
 */
package valsalio.amooz.dataprovider.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import kotlinx.coroutines.flow.Flow
import valsalio.amooz.dataprovider.db.tb.LessonTB
import valsalio.amooz.dataprovider.db.tb.LessonWithSyncLessonTB

@Dao
interface LessonDao {
	/**
	 * Lessons whose primary key already exists are replaced.
	 */
	@Insert(onConflict = OnConflictStrategy.REPLACE)
	suspend fun insert(list: List<LessonTB>)

	@Query("delete from lesson_tb")
	suspend fun deleteAll(): Int


	/**
	 * ids are lesson ids. Lessons come back lowest id first.
	 */
	@Query("select * from lesson_tb where id in(:ids) order by id asc")
	suspend fun getListById(ids: List<Int>): Array<LessonTB>


	/**
	 * Re-emits the ordered id-filtered list whenever lesson_tb changes.
	 */
	@Query("select * from lesson_tb where id in(:ids) order by id asc")
	fun getListByIdFlow(ids: List<Int>): Flow<List<LessonTB>>

	@Transaction
	@Query("select * from lesson_tb order by id asc")
	fun getLessonWithStatesFlow(): Flow<Array<LessonWithSyncLessonTB>>

	/**
	 * Same as above, limited to the given lesson ids.
	 */
	@Transaction
	@Query("select * from lesson_tb where id in(:ids) order by id asc")
	fun getLessonWithStatesFlow(ids: List<Int>): Flow<Array<LessonWithSyncLessonTB>>
}
