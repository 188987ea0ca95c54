/*
 * Holds streak counts and status; every field is nullable with no defaults.
 */
package valsalio.amooz.feature_feed_domain.model.feedSheet

data class StreakStatusEntity(
    val dailyStreakAmount : Int?,
    val remainingFreeze : Int?,
    val consumedFreeze : Int?,
    val slotsLeft : Int?,
    val streakStatus : StreakStatusTypeEntity?,
)
