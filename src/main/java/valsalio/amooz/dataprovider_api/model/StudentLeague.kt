/*
 * Holds a league's nullable display fields, room size, and the rank limits for promotion and
 * demotion.
 */
package valsalio.amooz.dataprovider_api.model

data class StudentLeague(
    val title: String?,
    val slug: String?,
    val thumbnail: String?,
    val notif_thumbnail: String?,
    val room_size: Int?,
    val max_rank_to_promote: Int?,
    val min_rank_to_demote: Int?,
)
