package valsalio.amooz.dataprovider.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import kotlinx.coroutines.flow.Flow
import valsalio.amooz.dataprovider.db.tb.CourseTB
import valsalio.amooz.dataprovider.db.tb.CourseWithSyncCourseTB

@Dao
interface CourseDao {
	@Insert(onConflict = OnConflictStrategy.REPLACE)
	suspend fun insert(item: CourseTB)

	@Insert(onConflict = OnConflictStrategy.REPLACE)
	suspend fun insert(list: List<CourseTB>)


	@Query("delete from Course")
	suspend fun deleteAll(): Int


	/**
	 * Ordered by weight ascending, so lower weight comes first.
	 */
	@Query("select * from Course order by weight asc")
	suspend fun getAll(): List<CourseTB>


	/**
	 * ids is expanded into the IN list. Results follow weight, not the order of ids, and ids with
	 * no row are skipped.
	 */
	@Query("select * from Course where id in(:ids) order by weight asc")
	suspend fun getAll(ids: List<Int>): List<CourseTB>


	@Query("select * from Course where id=:id")
	suspend fun getOneById(id: Int): CourseTB


	/**
	 * Keeps courses that are available or cost 0, plus the default course whatever its state.
	 * Transaction runs the query and the CourseWithSyncCourseTB lookups together.
	 */
	@Transaction
	@Query("select * from Course c where (available=1 or actualCostToman = 0) or c.id = :defaultCourseId order by weight asc")
	fun getSelectedCourseWithStatesFlow(defaultCourseId: Int): Flow<List<CourseWithSyncCourseTB>>


	/**
	 * Not suspend and not a Flow, so it blocks the calling thread.
	 */
	@Transaction
	@Query("select * from Course c order by weight asc")
	fun getCoursesWithStates(): List<CourseWithSyncCourseTB>

	/**
	 * Same as getCoursesWithStates, limited to the given course ids.
	 */
	@Transaction
	@Query("select * from Course c where c.id in(:ids) order by weight asc")
	fun getCoursesWithStatesById(ids: List<Int>): List<CourseWithSyncCourseTB>
}
