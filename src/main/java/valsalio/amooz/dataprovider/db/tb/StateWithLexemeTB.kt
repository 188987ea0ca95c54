/*
 * Holds a LexemeTB and a SyncLexemeTB, both embedded from one query row.
 */
package valsalio.amooz.dataprovider.db.tb

import androidx.room.Embedded

data class StateWithLexemeTB(
    @Embedded
    val lexeme: LexemeTB?,
    @Embedded
    val syncLexeme: SyncLexemeTB?
)
