/*
 * Groups a nullable pagination, reaction list and student list into one immutable value.
 */
package valsalio.amooz.feature_feed_domain.model

import valsalio.amooz.common_domain.model.Pagination

data class FeedReactionEntity(
    val pagination: Pagination?,
    val reactions: List<ReactionEntity>?,
    val students: List<StudentEntity>?,
)
