/*
 * Room access to student_badges_tb: every row once as an array or continuously as a Flow, a bulk
 * insert that replaces conflicting rows, and delete-all.
 */
package valsalio.amooz.dataprovider.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow
import valsalio.amooz.dataprovider.db.tb.StudentBadgesTB

@Dao
interface StudentBadgesDao {
    @Query("DELETE FROM student_badges_tb")
    suspend fun deleteAll(): Int

    @Query("SELECT * FROM student_badges_tb")
    suspend fun getAllObjects(): Array<StudentBadgesTB>

    /**
     * A collector gets a fresh list after each change to the table.
     */
    @Query("SELECT * FROM student_badges_tb")
    fun getAllObjectsFlow(): Flow<List<StudentBadgesTB>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(list: List<StudentBadgesTB>)
}
