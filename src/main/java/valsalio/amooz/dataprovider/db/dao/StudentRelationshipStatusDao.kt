package valsalio.amooz.dataprovider.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow
import valsalio.amooz.dataprovider.db.tb.StudentRelationshipStatusTB

@Dao
interface StudentRelationshipStatusDao {
    @Query("DELETE FROM student_relationship_status")
    suspend fun deleteAll(): Int

    @Query("SELECT * FROM student_relationship_status")
    suspend fun getAllObjects(): Array<StudentRelationshipStatusTB>

    /**
     * Matches on profile_id, not on a row id; profiles with no row are skipped.
     */
    @Query("SELECT * FROM student_relationship_status WHERE profile_id IN(:ids)")
    suspend fun getListById(ids: List<Int>): Array<StudentRelationshipStatusTB>

    /**
     * With several rows stored this returns only the first one read, and null on an empty table.
     */
    @Query("SELECT * FROM student_relationship_status")
    suspend fun getOne(): StudentRelationshipStatusTB?

    @Query("SELECT * FROM student_relationship_status WHERE profile_id = :id")
    suspend fun getOneById(id: Int): StudentRelationshipStatusTB?

    @Query("SELECT * FROM student_relationship_status WHERE profile_id = :id")
    fun getOneByIdFlow(id: Int): Flow<StudentRelationshipStatusTB?>

    /**
     * Replaces a stored row with the same primary key.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(list: StudentRelationshipStatusTB)
}
