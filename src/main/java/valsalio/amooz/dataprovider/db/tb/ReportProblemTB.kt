/*
 * Room entity for reported-problem rows, built on the fields that BaseCashTable declares.
 */
package valsalio.amooz.dataprovider.db.tb

import androidx.room.PrimaryKey
import androidx.room.Entity
import valsalio.amooz.dataprovider_api.model.tb.BaseCashTable

/**
 * A null id lets Room generate the key on insert, and created_at defaults to -1.
 */
@Entity(tableName = "report_problems_tb")
data class ReportProblemTB(
    @PrimaryKey(autoGenerate = true)
    override var id: Int? = null,
    override var version: Long = 0,
    override var exp: Long = 0,
    override var token: String? = null,
    override var data_val: String,
    override var created_at: Long? = -1,
): BaseCashTable()
