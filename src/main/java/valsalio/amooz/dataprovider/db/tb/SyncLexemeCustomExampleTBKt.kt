/*
 * Maps custom example sentences across three forms: the Room row, the SyncLexemeCustomExampleTable
 * model and the SyncLexemeCustomExample payload. Conversion between the row and the table model
 * copies all fields in both directions. The last step keeps only the sentence content.
 */
package valsalio.amooz.dataprovider.db.tb

import valsalio.amooz.dataprovider_api.model.sync.SyncLexemeCustomExample
import valsalio.amooz.dataprovider_api.model.tb.SyncLexemeCustomExampleTable

fun List<SyncLexemeCustomExampleTB>.toSyncLexemeCustomExampleTable() = map {
    it.toSyncLexemeCustomExampleTable()
}

/**
 * A null id becomes 0, so a row stored without an id comes back with id 0.
 */
fun SyncLexemeCustomExampleTB.toSyncLexemeCustomExampleTable(): SyncLexemeCustomExampleTable {
    return SyncLexemeCustomExampleTable(
        id ?: 0,
        lexeme_id = lexeme_id,
        sentence = sentence,
        start = start,
        end = end,
        mediacast_id = mediacast_id,
        update_at = update_at,
        did = did,
        isSynced = isSynced
    )
}

fun SyncLexemeCustomExampleTable.toSyncLexemeCustomExampleTb(): SyncLexemeCustomExampleTB {
    return SyncLexemeCustomExampleTB(
        id ?: 0,
        lexeme_id = lexeme_id,
        sentence = sentence,
        start = start,
        end = end,
        mediacast_id = mediacast_id,
        update_at = update_at,
        did = did,
        isSynced = isSynced
    )
}

/**
 * Drops id, update_at, did and isSynced, keeping only the lexeme, the sentence, its start and end
 * and the mediacast.
 */
fun List<SyncLexemeCustomExampleTable>.toSyncLexemeCustomExample() = map {
    it.toSyncLexemeCustomExample()
}

fun SyncLexemeCustomExampleTable.toSyncLexemeCustomExample(): SyncLexemeCustomExample {
    return SyncLexemeCustomExample(
        lexeme_id = lexeme_id,
        sentence = sentence,
        start = start,
        end = end,
        mediacast_id = mediacast_id
    )
}
