/*
 * Defines the Room entity for the user_tb table, which adds did, server and userId beside the
 * overridden base fields, and converts a row into a UserTable.
 */
package valsalio.amooz.dataprovider.db.tb

import androidx.room.PrimaryKey
import androidx.room.Entity
import valsalio.amooz.dataprovider_api.model.tb.BaseCashTable
import valsalio.amooz.dataprovider_api.model.tb.UserTable

@Entity(tableName = "user_tb")
data class UserTB(
    @PrimaryKey(autoGenerate = true)
    override var id: Int? = null,

    var did : Int ?= null,

    override var version : Long = 0L,

    override var exp: Long = 0L,

    override var token: String? = null,

    var server : String? = null,

    var userId : Int? = null,


    override var data_val: String,

    override var created_at: Long? = -1

) : BaseCashTable()

/**
 * Copies all nine fields, including the nullable did, server and userId, without changing any
 * value.
 */
fun UserTB.toUserTable() : UserTable {
    return UserTable(
        id = id,
        did = did,
        version = version,
        exp = exp,
        token = token,
        server = server,
        userId = userId,
        data_val = data_val,
        created_at = created_at
    )
}
