/*
 * Room access to student_profile_data_tb: read one row by id once or as a Flow that emits null
 * while it is missing, insert or replace one row, or clear the table.
 */
package valsalio.amooz.dataprovider.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow
import valsalio.amooz.dataprovider.db.tb.StudentProfileDataTB

@Dao
interface StudentProfileDataDao {
    @Query("DELETE FROM student_profile_data_tb")
    suspend fun deleteAll(): Int

    /**
     * Matches on id and returns null when the profile has no row.
     */
    @Query("SELECT * FROM student_profile_data_tb WHERE id = :id")
    suspend fun getOneById(id: Int): StudentProfileDataTB?

    @Query("SELECT * FROM student_profile_data_tb WHERE id = :id")
    fun getOneByIdFlow(id: Int): Flow<StudentProfileDataTB?>

    /**
     * The whole row is written, replacing any row it conflicts with.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(list: StudentProfileDataTB)
}
