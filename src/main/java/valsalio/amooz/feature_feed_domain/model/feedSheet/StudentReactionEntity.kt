/*
 * Describes one student's reaction with profile details; every field is nullable and defaults to
 * null.
 */
package valsalio.amooz.feature_feed_domain.model.feedSheet

import valsalio.amooz.common_domain.model.ReactionTypeEntity

data class StudentReactionEntity(
    val studentId: Int? = null,
    val name: String? = null,
    val userName: String? = null,
    val profilePic: String? = null,
    val reaction: ReactionTypeEntity? = null
)
