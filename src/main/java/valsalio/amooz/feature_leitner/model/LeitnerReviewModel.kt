/*
 * Tracks what a user did with one word during a Leitner review session, one flag per action.
 */
package valsalio.amooz.feature_leitner.model

/**
 * Every flag starts false; only pronunciationPlayed can be reassigned in place.
 */
data class LeitnerReviewModel(
    val word: LeitnerModel,
    val removed: Boolean = false,
    val modalOpened: Boolean = false,
    var pronunciationPlayed: Boolean = false,
    val remembered: Boolean = false,
    val meaningViewed: Boolean = false,
    val exampleViewed: Boolean = false,
    val commentViewed: Boolean = false,
    val dictionaryViewed: Boolean = false
)
