/*
 * Room access to student_achievements_tb: read one row by id once or as a nullable Flow, insert or
 * replace one row, and delete by id or wholesale.
 */
package valsalio.amooz.dataprovider.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow
import valsalio.amooz.dataprovider.db.tb.StudentAchievementsTB

@Dao
interface StudentAchievementsDao {
    /**
     * This overload removes only rows whose id matches and returns their count, which is 0 when
     * none match.
     */
    @Query("DELETE FROM student_achievements_tb WHERE id = :id")
    suspend fun deleteAll(id: Int): Int

    @Query("DELETE FROM student_achievements_tb")
    suspend fun deleteAll(): Int

    @Query("SELECT * FROM student_achievements_tb WHERE id = :id")
    suspend fun getOneById(id: Int): StudentAchievementsTB?

    @Query("SELECT * FROM student_achievements_tb WHERE id = :id")
    fun getOneByIdFlow(id: Int): Flow<StudentAchievementsTB?>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(list: StudentAchievementsTB)
}
