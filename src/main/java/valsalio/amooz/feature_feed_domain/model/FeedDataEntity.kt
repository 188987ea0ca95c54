/*
 * Describes one feed activity: its id, a type kept as a plain string, a creation time, and an
 * optional relative time and time ranges.
 */
package valsalio.amooz.feature_feed_domain.model

import valsalio.amooz.common_domain.model.TimeRanges

data class FeedDataEntity(
    val activityId: Int?,
    val type: String?,
    val createdAt: String?,
    val timeAgo : String? = null,
    val timeRanges: TimeRanges? = null,
)
