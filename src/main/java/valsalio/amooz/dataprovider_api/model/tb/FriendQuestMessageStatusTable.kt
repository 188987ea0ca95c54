/*
 * Room entity storing friend quest message status rows as a required data_val string, plus the
 * fields it overrides from BaseCashTable.
 */
package valsalio.amooz.dataprovider_api.model.tb

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * Unlike the other entities here, only token is indexed and version has none.
 */
@Entity(
    indices = [Index(value = ["token"], unique = false)]
)
data class FriendQuestMessageStatusTable (
    @PrimaryKey(autoGenerate = true)
    override var id: Int? = null,
    override var version: Long = 0,
    override var exp: Long = 0,
    override var token: String? = null,
    override var data_val: String,
    override var created_at: Long? = -1L
) : BaseCashTable()
