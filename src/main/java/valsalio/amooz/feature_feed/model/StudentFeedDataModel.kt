/*
 * Describes one feed entry: its kind, payload and creation time, plus selection and deletion flags
 * that default to false.
 */
package valsalio.amooz.feature_feed.model

import valsalio.amooz.common_domain.model.TimeRanges

data class StudentFeedDataModel(
    val id: Int,
    val activityId: Int?,
    val type: StudentFeedTypeModel?,
    val data: FeedTypeModel?,
    val isSelected: Boolean = false,
    val isDeleted: Boolean = false,
    val createdAt: String?,
    val timeAgo: String? = null,
    val timeRanges: TimeRanges? = null,
)
