package valsalio.amooz.dataprovider.db.tb

/**
 * Both parts are nullable, so either may be absent on its own.
 */
data class StateWithLexemeTB(
    val lexeme: LexemeTB?,
    val syncLexeme: SyncLexemeTB?
)
