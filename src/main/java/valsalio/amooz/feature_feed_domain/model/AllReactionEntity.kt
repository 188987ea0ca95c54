/*
 * Pairs an optional reaction type with an optional integer value.
 */
package valsalio.amooz.feature_feed_domain.model

import valsalio.amooz.common_domain.model.ReactionTypeEntity

data class AllReactionEntity(
    val reaction: ReactionTypeEntity?,
    val value: Int?
)
