/*
 * Room access to student_xp_summaries_tb: read one summary by id once or as an observed Flow that
 * can emit null, insert or replace one row, and clear the table.
 */
package valsalio.amooz.dataprovider.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow
import valsalio.amooz.dataprovider.db.tb.StudentXpSummariesTB

@Dao
interface StudentXpSummariesDao {
    @Query("DELETE FROM student_xp_summaries_tb")
    suspend fun deleteAll(): Int

    /**
     * Matches on id and returns null when the profile has no summary.
     */
    @Query("SELECT * FROM student_xp_summaries_tb WHERE id = :id")
    suspend fun getOneById(id: Int): StudentXpSummariesTB?

    @Query("SELECT * FROM student_xp_summaries_tb WHERE id = :id")
    fun getOneByIdFlow(id: Int): Flow<StudentXpSummariesTB?>

    /**
     * Writes one row, and any row it conflicts with is dropped first.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(list: StudentXpSummariesTB)
}
