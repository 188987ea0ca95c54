/*
 * Defines the Room table explore_tb, whose rows carry the BaseCashTable fields: key, version, exp,
 * token, the data_val text and created_at.
 */
package valsalio.amooz.dataprovider.db.tb

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import valsalio.amooz.dataprovider_api.model.tb.BaseCashTable

/**
 * id starts as null so Room generates the key on insert, data_val has no default and must always
 * be given, and created_at defaults to -1.
 */
@Entity(tableName = "explore_tb")
data class ExploreTB(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    override var id: Int? = null,
    @ColumnInfo(name = "version")
    override var version: Long = 0,
    @ColumnInfo(name = "exp")
    override var exp: Long = 0,
    @ColumnInfo(name = "token")
    override var token: String? = null,
    @ColumnInfo(name = "data_val")
    override var data_val: String,
    @ColumnInfo(name = "created_at")
    override var created_at: Long? = -1,
) : BaseCashTable()
