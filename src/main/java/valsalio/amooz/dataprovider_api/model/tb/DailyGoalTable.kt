/*
 * Room entity that stores one daily goal per row in the "dailyGoal" table, using the fields
 * inherited from BaseCashTable.
 */
package valsalio.amooz.dataprovider_api.model.tb

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * version and exp default to 0, and data_val is the only field with no default.
 */
@Entity(tableName = "dailyGoal")
data class DailyGoalTable(
    @PrimaryKey(autoGenerate = true)
    override var id: Int? = null,
    override var version: Long = 0L,
    override var exp: Long = 0L,
    override var token: String? = null,
    override var data_val: String,
    override var created_at: Long? = -1L
): BaseCashTable()
