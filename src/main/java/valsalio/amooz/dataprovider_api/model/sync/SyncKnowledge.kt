/*
 * Holds a lexeme_id with Int delay and easiness; last_study_date is a String here, unlike
 * SyncCourse's Long.
 */
package valsalio.amooz.dataprovider_api.model.sync

data class SyncKnowledge(
    val delay: Int,
    val easiness: Int,
    val last_study_date: String,
    val lexeme_id: Int,
)
