/*
 * Pairs a course id (default -1) with a selection timestamp taken when the object is constructed.
 */
package valsalio.amooz.common_domain.model

data class LatestSelectedCourse(
    val courseId: Int = -1,
    val selectionTime: Long = System.currentTimeMillis()
)
