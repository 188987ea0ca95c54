/*
 * Pairs a page of analyzed feed items with the pagination for that page.
 */
package valsalio.amooz.feature_feed_domain.model.analyzedFeed

import valsalio.amooz.common_domain.model.Pagination

data class AnalyzedStudentFeedEntity(
    val feeds: List<AnalyzedStudentFeedDataEntity>?,
    val pagination: Pagination?,
)
