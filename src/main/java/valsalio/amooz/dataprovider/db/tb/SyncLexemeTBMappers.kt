/*
 * Converts lexeme sync records between the Room entity SyncLexemeTB, the SyncLexemeTable model and
 * the SyncLexeme model, with list versions that map each element in order. The entity and the
 * table model carry the same study fields, along with update time, did and the synced flag. The
 * SyncLexeme form keeps only the study fields.
 */
@file:JvmName("SyncLexemeTBKt")

package valsalio.amooz.dataprovider.db.tb

import valsalio.amooz.dataprovider_api.model.sync.SyncLexeme
import valsalio.amooz.dataprovider_api.model.tb.SyncLexemeTable

fun List<SyncLexemeTB>.toSyncLexemeTable(): List<SyncLexemeTable> {
    return map { it.toSyncLexemeTable() }
}

fun SyncLexemeTB.toSyncLexemeTable(): SyncLexemeTable {
    // The table id comes from lexeme_id, so lexeme 42 gives a model whose id and lexeme_id are
    // both 42.
    return SyncLexemeTable(
        id = this.lexeme_id,
        lexeme_id = this.lexeme_id,
        easiness = this.easiness,
        delay = this.delay,
        last_study_date = this.last_study_date,
        last_study_xp = this.last_study_xp,
        added_date = this.added_date,
        state = this.state,
        comment = this.comment,
        update_at = this.update_at,
        did = this.did,
        isSynced = this.isSynced,
    )
}

fun SyncLexemeTable.toSyncLexemeTb(): SyncLexemeTB {
    // The model's id is not copied back. The entity gets only lexeme_id to identify the lexeme.
    return SyncLexemeTB(
        lexeme_id = this.lexeme_id,
        easiness = this.easiness,
        delay = this.delay,
        last_study_date = this.last_study_date,
        last_study_xp = this.last_study_xp,
        added_date = this.added_date,
        state = this.state,
        comment = this.comment,
        update_at = this.update_at,
        did = this.did,
        isSynced = this.isSynced,
    )
}

fun List<SyncLexemeTable>.toSyncLexeme(): List<SyncLexeme> {
    return map { it.toSyncLexeme() }
}

fun SyncLexemeTable.toSyncLexeme(): SyncLexeme {
    // Leaves out update_at, did and isSynced, so the result carries only the study state of the
    // lexeme.
    return SyncLexeme(
        lexeme_id = this.lexeme_id,
        easiness = this.easiness,
        delay = this.delay,
        last_study_date = this.last_study_date,
        last_study_xp = this.last_study_xp,
        added_date = this.added_date,
        state = this.state,
        comment = this.comment,
    )
}
