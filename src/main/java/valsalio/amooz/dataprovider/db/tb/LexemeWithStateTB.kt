/*
 * Query result that joins a LexemeTB to the SyncLexemeTB whose lexeme_id equals its id, or null if
 * there is none.
 */
package valsalio.amooz.dataprovider.db.tb

import androidx.room.Embedded
import androidx.room.Relation

data class LexemeWithStateTB(
    @Embedded
    val lexeme: LexemeTB,
    @Relation(
        parentColumn = "id",
        entityColumn = "lexeme_id",
    )
    val syncLexeme: SyncLexemeTB?
)
