/*
 * Pairs can and did flags for welcome, nudge and celebrate, all non-null, under one id.
 */
package valsalio.amooz.feature_competition_domain.model

data class FriendlyQuestMessageStatusEntity(
    val id: Int,
    val canWelcome: Boolean,
    val canNudge: Boolean,
    val canCelebrate: Boolean,
    val didWelcome: Boolean,
    val didNudge: Boolean,
    val didCelebrate: Boolean,
)
