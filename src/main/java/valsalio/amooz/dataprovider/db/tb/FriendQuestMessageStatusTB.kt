/*
 * Room entity for one row of friend_quest_message_status_tb: a required data_val string plus
 * version, exp, token and created_at.
 */
package valsalio.amooz.dataprovider.db.tb

import androidx.room.PrimaryKey
import androidx.room.Entity
import valsalio.amooz.dataprovider_api.model.tb.BaseCashTable

/**
 * A null id lets Room generate the key on insert, and created_at falls back to -1 when omitted.
 */
@Entity(tableName = "friend_quest_message_status_tb")
data class FriendQuestMessageStatusTB (
    @PrimaryKey(autoGenerate = true)
    override var id: Int? = null,

    override var version: Long = 0L,

    override var exp: Long = 0L,

    override var token: String? = null,

    override var data_val: String,

    override var created_at: Long? = -1L

): BaseCashTable()
