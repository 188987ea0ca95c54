/*
 * Holds one achievement as domain data, including its tier count, achieved and level values, and
 * nullable reward ids.
 */
package valsalio.amooz.feature_student_domain.model

data class AchievementItemEntity(
    val id: Int,
    val title: String,
    val description: String,
    val parameter: String,
    val thumbnail: String,
    val tierCount: Int,
    val achieved: Int,
    val level: Int,
    val slug: String,
    val rewardIds: List<Int>?,
)
