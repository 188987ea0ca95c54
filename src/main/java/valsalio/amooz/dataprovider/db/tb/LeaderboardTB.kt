/*
 * Room entity for one row of the student_leaderboard_tb table, with a required data_val string
 * plus version, exp, token and created_at.
 */
package valsalio.amooz.dataprovider.db.tb

import androidx.room.PrimaryKey
import androidx.room.Entity
import valsalio.amooz.dataprovider_api.model.tb.BaseCashTable

/**
 * The table name differs from the class name, and a null id is assigned by Room on insert.
 */
@Entity(tableName = "student_leaderboard_tb")
data class LeaderboardTB (
    @PrimaryKey(autoGenerate = true)
    override var id: Int? = null,

    override var version: Long = 0L,

    override var exp: Long = 0L,

    override var token: String? = null,

    override var data_val: String,

    override var created_at: Long? = -1L

): BaseCashTable()
