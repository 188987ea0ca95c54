/*
 * Room DAO for course_tb. It returns either plain CourseTB rows or CourseWithSyncCourseTB
 * relations that pair each course with its sync_course_tb data, and every read that has an order
 * sorts by ascending id.
 */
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


	@Query("delete from course_tb")
	suspend fun deleteAll(): Int


	@Query("select * from course_tb order by id asc")
	suspend fun getAll(): List<CourseTB>


	/**
	 * Only courses whose id appears in ids are returned, and an empty ids list gives an empty
	 * result.
	 */
	@Query("select * from course_tb where id in(:ids) order by id asc")
	suspend fun getAll(ids: List<Int>): List<CourseTB>


	@Query("select * from course_tb where id=:id")
	suspend fun getOneById(id: Int): CourseTB


	@Transaction
	@Query("select * from course_tb c where c.id in (select course_id from sync_course_tb where currentCourse = 1) or c.id = :defaultCourseId order by id asc")
	fun getSelectedCourseWithStatesFlow(defaultCourseId: Int): Flow<List<CourseWithSyncCourseTB>>


	/**
	 * Neither suspend nor Flow, so it runs synchronously on the calling thread.
	 */
	@Transaction
	@Query("select * from course_tb c order by id asc")
	fun getCoursesWithStates(): List<CourseWithSyncCourseTB>

	/**
	 * The same relation read as above, restricted to the given course ids.
	 */
	@Transaction
	@Query("select * from course_tb c where c.id in(:ids) order by id asc")
	fun getCoursesWithStatesById(ids: List<Int>): List<CourseWithSyncCourseTB>
}
