/*
 * Room entity mapped to the session_tb table, whose columns override BaseCashTable's members.
 */
package valsalio.amooz.dataprovider.db.tb

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import valsalio.amooz.dataprovider_api.model.tb.BaseCashTable

/**
 * A null id makes Room generate the key on insert; data_val has no default and must always be
 * given, while created_at starts at -1.
 */
@Entity(tableName = "session_tb")
data class SessionTB(
    @PrimaryKey(autoGenerate = true)
    override var id: Int? = null,
    override var version: Long = 0L,
    override var exp: Long = 0L,
    override var token: String? = null,
    override var data_val: String,
    override var created_at: Long? = -1L,
): BaseCashTable()
