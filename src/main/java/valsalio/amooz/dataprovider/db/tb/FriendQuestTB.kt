/*
 * Room entity for one row of friend_quest_tb: a required data_val string with version, exp, token
 * and created_at.
 */
package valsalio.amooz.dataprovider.db.tb

import androidx.room.PrimaryKey
import androidx.room.Entity
import valsalio.amooz.dataprovider_api.model.tb.BaseCashTable

/**
 * Room auto-generates id when it is null, and created_at starts at -1 unless set.
 */
@Entity(tableName = "friend_quest_tb")
data class FriendQuestTB (
    @PrimaryKey(autoGenerate = true)
    override var id: Int? = null,

    override var version: Long = 0L,

    override var exp: Long = 0L,

    override var token: String? = null,

    override var data_val: String,

    override var created_at: Long? = -1L

): BaseCashTable()
