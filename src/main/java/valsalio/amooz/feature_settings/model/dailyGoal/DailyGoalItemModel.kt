/*
 * Holds one daily goal choice: title, XP target as text, optional slug and description.
 */
package valsalio.amooz.feature_settings.model.dailyGoal

data class DailyGoalItemModel(
    val title: String,
    val dailyGoalXp: String,
    val slug: String? = null,
    val description: String,
)
