/*
 * Pairs a challenge with its challenge item; either may be null and defaults to null.
 */
package valsalio.amooz.feature_competition_domain.model

data class ChallengeFullEntity(
    val challenge: ChallengeEntity? = null,
    val challengeItem: ChallengeItemEntity? = null
)
