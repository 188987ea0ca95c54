/*
 * Room access to student_relationship_status_tb: every row, rows for an id list, the first row, or
 * one row by id once or as a Flow, with a single-row replacing insert and delete-all.
 */
package valsalio.amooz.dataprovider.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow
import valsalio.amooz.dataprovider.db.tb.StudentRelationshipStatusTB

@Dao
interface StudentRelationshipStatusDao {
    @Query("DELETE FROM student_relationship_status_tb")
    suspend fun deleteAll(): Int

    /**
     * Returns an empty array when the table holds no rows.
     */
    @Query("SELECT * FROM student_relationship_status_tb")
    suspend fun getAllObjects(): Array<StudentRelationshipStatusTB>

    /**
     * Matches on id, not on a row id; profiles with no row are skipped.
     */
    @Query("SELECT * FROM student_relationship_status_tb WHERE id IN(:ids)")
    suspend fun getListById(ids: List<Int>): Array<StudentRelationshipStatusTB>

    /**
     * The query is unfiltered and unordered, so it gives null on an empty table and otherwise
     * whichever row the cursor yields first.
     */
    @Query("SELECT * FROM student_relationship_status_tb")
    suspend fun getOne(): StudentRelationshipStatusTB?

    @Query("SELECT * FROM student_relationship_status_tb WHERE id = :id")
    suspend fun getOneById(id: Int): StudentRelationshipStatusTB?

    @Query("SELECT * FROM student_relationship_status_tb WHERE id = :id")
    fun getOneByIdFlow(id: Int): Flow<StudentRelationshipStatusTB?>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(list: StudentRelationshipStatusTB)
}
