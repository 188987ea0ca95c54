/*
 * Maps a FriendQuestMessageTB row to FriendQuestMessageTable by copying its six fields one to one.
 */
@file:JvmName("FriendQuestMessageTBKt")

package valsalio.amooz.dataprovider.db.tb

import valsalio.amooz.dataprovider_api.model.tb.FriendQuestMessageTable

/**
 * No field is transformed or checked on the way.
 */
fun FriendQuestMessageTB.toFriendQuestMessageTable() = FriendQuestMessageTable(
    id = id,
    version = version,
    exp = exp,
    token = token,
    data_val = data_val,
    created_at = created_at
)
