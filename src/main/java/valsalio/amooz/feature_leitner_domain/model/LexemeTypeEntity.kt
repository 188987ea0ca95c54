/*
 * Lists lexeme kinds, including none; name() returns these lowercase spellings unchanged.
 */
package valsalio.amooz.feature_leitner_domain.model

enum class LexemeTypeEntity{
    none,
    word ,
    phrase ,
    phrasal_verb ,
    grammar ,
}
