/*
 * Holds rank change data; each of its three fields may be null.
 */
package valsalio.amooz.dataprovider_api.model

data class LeagueLostRankMetaData(
    val old_rank: Int?,
    val new_rank: Int?,
    val overtaker_student_id: Int?
)
