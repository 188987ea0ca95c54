/*
 * Lists two lexeme states: learning_with_leitner and other.
 */
package valsalio.amooz.dataprovider_api.model.sync

enum class SyncLexemeState {
    learning_with_leitner,
    other
}
