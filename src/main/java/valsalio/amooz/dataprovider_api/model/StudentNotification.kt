/*
 * Notification record with a required activity id and nullable type, timestamp and league-rank
 * metadata.
 */
package valsalio.amooz.dataprovider_api.model

data class StudentNotification(
    val id: Int?,
    val activity_id: Int,
    val type: String?,
    val created_at: String?,
    val metadata: LeagueLostRankMetaData?
)
