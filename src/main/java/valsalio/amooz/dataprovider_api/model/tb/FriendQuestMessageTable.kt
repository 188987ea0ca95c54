/*
 * Room entity storing friend quest message rows, where data_val has no default, so every
 * construction must supply it.
 */
package valsalio.amooz.dataprovider_api.model.tb

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(
    indices = [Index(value = ["version"], unique = false),Index(value = ["token"], unique = false)]
)
/**
 * created_at defaults to -1 when not given, and its nullable type also lets null be stored.
 */
data class FriendQuestMessageTable (
    @PrimaryKey(autoGenerate = true)
    override var id: Int? = null,
    override var version: Long = 0,
    override var exp: Long = 0,
    override var token: String? = null,
    override var data_val: String,
    override var created_at: Long? = -1L
) : BaseCashTable()
