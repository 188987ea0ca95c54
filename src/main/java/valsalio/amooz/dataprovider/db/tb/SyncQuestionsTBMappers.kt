/*
 * Converts question sync records between the Room entity SyncQuestionsTB and the
 * SyncQuestionsTable model, either one at a time or as a list mapped in order.
 */
@file:JvmName("SyncQuestionsTBKt")

package valsalio.amooz.dataprovider.db.tb

import valsalio.amooz.dataprovider_api.model.tb.SyncQuestionsTable

fun List<SyncQuestionsTB>.toSyncQuestionsTable(): List<SyncQuestionsTable> {
    return map { it.toSyncQuestionsTable() }
}

fun SyncQuestionsTB.toSyncQuestionsTable(): SyncQuestionsTable {
    // A null entity id becomes 0. toSyncQuestionsTb copies the id back as it is, so after a round
    // trip the entity holds 0 instead of null.
    return SyncQuestionsTable(
        id = this.id ?: 0,
        question_id = this.question_id,
        state = this.state,
        date = this.date,
        update_at = this.update_at,
        did = this.did,
        isSynced = this.isSynced,
    )
}

fun SyncQuestionsTable.toSyncQuestionsTb(): SyncQuestionsTB {
    return SyncQuestionsTB(
        id = this.id,
        question_id = this.question_id,
        state = this.state,
        date = this.date,
        update_at = this.update_at,
        did = this.did,
        isSynced = this.isSynced,
    )
}
