/*
 * Bundles LexemesData with a nullable SyncLexemeTable; as a data class, equality compares both
 * parts.
 */
package valsalio.amooz.dataprovider_api.model.tb

import valsalio.amooz.dataprovider_api.model.LexemesData

data class LexemeWithStateTable(
    val lexeme: LexemesData,
    val syncLexeme: SyncLexemeTable?
)
