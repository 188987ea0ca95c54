/*
 * Converts database rows that pair a lexeme with an optional sync lexeme into LexemeWithStateTable
 * models. The lexeme-first list maps one to one, while the state-first list can come out shorter.
 */
package valsalio.amooz.dataprovider.db.tb

import valsalio.amooz.dataprovider_api.model.tb.LexemeWithStateTable

fun List<LexemeWithStateTB>.toLexemeWithStateTable(): List<LexemeWithStateTable> = this.map { it.toLexemeWithStateTable() }

fun LexemeWithStateTB.toLexemeWithStateTable(): LexemeWithStateTable {
    return LexemeWithStateTable(
        lexeme = this.lexeme.toLexemeTable(),
        syncLexeme = this.syncLexeme?.toSyncLexemeTable()
    )
}

// Entries without a lexeme are skipped.
fun List<StateWithLexemeTB>.toStateWithLexemeTable(): List<LexemeWithStateTable> {
    return buildList {
        this@toStateWithLexemeTable.forEach {
            // A null syncLexeme still adds an entry, and its syncLexeme is left null.
            it.lexeme?.let { lexeme ->
                add(LexemeWithStateTable(
                    lexeme = lexeme.toLexemeTable(),
                    syncLexeme = it.syncLexeme?.toSyncLexemeTable()
                ))
            }
        }
    }
}
