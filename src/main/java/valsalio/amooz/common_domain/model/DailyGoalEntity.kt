/*
 * Immutable daily goal with an XP target, slug and title, each nullable.
 */
package valsalio.amooz.common_domain.model

data class DailyGoalEntity(
    val dailyGoalXp: Int?,
    val slug: String?,
    val title: String?
)
