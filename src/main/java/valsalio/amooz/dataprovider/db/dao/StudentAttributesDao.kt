/*
 * Room access to student_attributes_tb: read a row by id once or observed, replace a whole row or
 * just its data_val, or clear the table.
 */
package valsalio.amooz.dataprovider.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow
import valsalio.amooz.dataprovider.db.tb.StudentAttributesTB

@Dao
interface StudentAttributesDao {
    @Query("DELETE FROM student_attributes_tb")
    suspend fun deleteAll(): Int

    @Query("SELECT * FROM student_attributes_tb WHERE id = :id")
    suspend fun getOneById(id: Int): StudentAttributesTB?

    @Query("SELECT * FROM student_attributes_tb WHERE id = :id")
    fun getOneByIdFlow(id: Int): Flow<StudentAttributesTB?>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(list: StudentAttributesTB)

    /**
     * Only rewrites an existing row. When studentId has no row nothing is written, and the Unit
     * return gives no sign of it.
     */
    @Query("UPDATE student_attributes_tb SET data_val = :dataVal Where id = :studentId")
    suspend fun updateOneById(studentId: Int, dataVal: String)
}
