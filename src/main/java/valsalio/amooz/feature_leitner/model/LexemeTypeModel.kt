/*
 * Lists lexeme types, with none declared first so it has ordinal zero.
 */
package valsalio.amooz.feature_leitner.model

enum class LexemeTypeModel(){
    none, word, phrase, phrasal_verb, grammar
}
