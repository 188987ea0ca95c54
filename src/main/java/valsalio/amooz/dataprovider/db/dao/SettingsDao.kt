/*
 * Room access to settings_tb: read one row by id once or as a Flow that emits null while the row
 * is absent, insert or replace a single row, or clear the table.
 */
package valsalio.amooz.dataprovider.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow
import valsalio.amooz.dataprovider.db.tb.SettingsTB

@Dao
interface SettingsDao {
    @Query("DELETE FROM settings_tb")
    suspend fun deleteAll(): Int

    /**
     * Matches on id and returns null when that user has no settings row.
     */
    @Query("SELECT * FROM settings_tb WHERE id = :id")
    suspend fun getOneById(id: Int): SettingsTB?

    @Query("SELECT * FROM settings_tb WHERE id = :id")
    fun getOneByIdFlow(id: Int): Flow<SettingsTB?>

    /**
     * Takes one SettingsTB, and a conflicting row is replaced whole.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(list: SettingsTB)
}
