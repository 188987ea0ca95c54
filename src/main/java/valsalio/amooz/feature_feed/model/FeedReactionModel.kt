/*
 * Groups optional pagination with reaction and student lists; both lists default to empty
 * persistent lists, so a default instance holds no entries.
 */
package valsalio.amooz.feature_feed.model

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import valsalio.amooz.common_domain.model.Pagination

data class FeedReactionModel(
    val pagination: Pagination? = null,
    val reactions: ImmutableList<ReactionModel>? = persistentListOf(),
    val students: ImmutableList<StudentModel?>? = persistentListOf()
)
