/*
 * Holds one feed item with its resolved type, payload and creation time; timeAgo and timeRanges
 * stay null unless set.
 */
package valsalio.amooz.feature_feed_domain.model.analyzedFeed

import valsalio.amooz.common_domain.model.TimeRanges
import valsalio.amooz.feature_feed_domain.model.StudentFeedTypeEntity

data class AnalyzedStudentFeedDataEntity(
    val id: Int?,
    val activityId: Int?,
    val type: StudentFeedTypeEntity?,
    val data: FeedTypeEntity?,
    val createdAt: String?,
    val timeAgo: String? = null,
    val timeRanges: TimeRanges? = null
)
