/*
 * Holds a student's streak state. No field has a default, so every value, even a null, must be
 * passed explicitly.
 */
package valsalio.amooz.main.presentation.model

data class StreakStatusModel(
    val dailyStreakAmount: Int?,
    val remainingFreeze: Int?,
    val consumedFreeze: Int?,
    val slotsLeft: Int?,
    val streakStatus: StreakStatusTypeModel?,
)
