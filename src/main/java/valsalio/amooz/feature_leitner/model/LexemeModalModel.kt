/*
 * Pairs a Leitner word with flags for its review; every flag defaults to false, so a new instance
 * records no activity.
 */
package valsalio.amooz.feature_leitner.model

data class LexemeModalModel(
    val word: LeitnerModel,
    val answered: Boolean = false,
    val remembered: Boolean = false,
    val meaningViewed: Boolean = false,
    val exampleViewed: Boolean = false,
    val commentViewed: Boolean = false,
    val dictionaryViewed: Boolean = false,
    val usedBooster: Boolean = false
)
