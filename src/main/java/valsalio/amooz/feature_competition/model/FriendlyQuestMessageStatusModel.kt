/*
 * Holds a can flag and a did flag for each of welcome, nudge and celebrate, alongside an id.
 */
package valsalio.amooz.feature_competition.model

data class FriendlyQuestMessageStatusModel(
    val id: Int,
    val canWelcome: Boolean,
    val canNudge: Boolean,
    val canCelebrate: Boolean,
    val didWelcome: Boolean,
    val didNudge: Boolean,
    val didCelebrate: Boolean,
)
