/*
 * Records five flags about what was done with a lexeme; all start false unless given.
 */
package valsalio.amooz.feature_leitner_domain.model

data class LexemeModalEntity(
    val remembered: Boolean = false,
    val meaningViewed: Boolean = false,
    val exampleViewed: Boolean = false,
    val commentViewed: Boolean = false,
    val dictionaryViewed: Boolean = false,
)
