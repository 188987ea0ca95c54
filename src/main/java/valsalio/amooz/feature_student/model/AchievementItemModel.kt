/*
 * Immutable value holder for one achievement's text, thumbnail, tier count, achieved and level
 * numbers, and an optional list of reward ids.
 */
package valsalio.amooz.feature_student.model

data class AchievementItemModel(
    val id: Int,
    val title: String,
    val description: String,
    val parameter: String,
    val thumbnail: String,
    val tierCount: Int,
    val achieved: Int,
    val level: Int,
    val slug: String,
    val rewardIds: List<Int>?
)
