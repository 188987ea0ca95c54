/*
 * Holds one sub-course card's values: passed and total counts, current and previous progress, and
 * a lock flag.
 */
package valsalio.amooz.feature_home.model

data class SubCourseCardModel(
    val id: Int,
    val image: String,
    val title: String,
    val passed: Int,
    val total: Int,
    val progress: Float,
    val oldProgress: Float,
    val description: String,
    val isLocked: Boolean,
)
