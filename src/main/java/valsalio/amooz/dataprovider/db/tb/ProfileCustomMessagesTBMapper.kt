/*
 * Copies each ProfileCustomMessagesTB field into a ProfileCustomMessagesTable; the list form maps
 * element by element, so an empty list yields an empty list.
 */
@file:JvmName("ProfileCustomMessagesTBKt")

package valsalio.amooz.dataprovider.db.tb

import valsalio.amooz.dataprovider_api.model.tb.ProfileCustomMessagesTable

fun List<ProfileCustomMessagesTB>.toProfileCustomMessagesTable() = map { it.toProfileCustomMessagesTable() }
fun ProfileCustomMessagesTB.toProfileCustomMessagesTable(): ProfileCustomMessagesTable {
    return ProfileCustomMessagesTable(
        id,
        version,
        exp,
        token,
        data_val,
        created_at
    )
}
