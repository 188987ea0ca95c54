/*
 * Converts FriendQuestTB rows into FriendQuestTable models, singly or for a whole list.
 */
@file:JvmName("FriendQuestTBKt")

package valsalio.amooz.dataprovider.db.tb

import valsalio.amooz.dataprovider_api.model.tb.FriendQuestTable

/**
 * Keeps the list's order and size.
 */
fun List<FriendQuestTB>.toFriendQuestTable() = map { it.toFriendQuestTable() }
/**
 * Copies all six fields unchanged, nulls included.
 */
fun FriendQuestTB.toFriendQuestTable() = FriendQuestTable(
    id = id,
    version = version,
    exp = exp,
    token = token,
    data_val = data_val,
    created_at = created_at
)
