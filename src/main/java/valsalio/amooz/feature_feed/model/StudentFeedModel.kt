/*
 * Wraps a set of feed entries with pagination data.
 */
package valsalio.amooz.feature_feed.model

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import valsalio.amooz.common_domain.model.Pagination

data class StudentFeedModel(
    val feeds: ImmutableList<StudentFeedDataModel>? = persistentListOf(),
    val pagination: Pagination? = null,
)
