/*
 * Room access to report_problems_tb: clear it, read one row by id, and insert a single row that
 * replaces any row it conflicts with.
 */
package valsalio.amooz.dataprovider.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import valsalio.amooz.dataprovider.db.tb.ReportProblemTB

@Dao
interface ReportProblemsDao {
    @Query("DELETE FROM report_problems_tb")
    suspend fun deleteAll(): Int

    @Query("SELECT * FROM report_problems_tb WHERE id = :id")
    suspend fun getOneById(id: Int): ReportProblemTB

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(list: ReportProblemTB)
}
