/*
 * Maps a FriendQuestMessageStatusTB row to FriendQuestMessageStatusTable, copying all six fields
 * as they are.
 */
@file:JvmName("FriendQuestMessageStatusTBKt")

package valsalio.amooz.dataprovider.db.tb

import valsalio.amooz.dataprovider_api.model.tb.FriendQuestMessageStatusTable

/**
 * A null id or created_at is passed through unchanged.
 */
fun FriendQuestMessageStatusTB.toFriendQuestMessageStatusTable() = FriendQuestMessageStatusTable(
    id = id,
    version = version,
    exp = exp,
    token = token,
    data_val = data_val,
    created_at = created_at
)
