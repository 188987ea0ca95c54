/*
 * Holds an optional reaction type together with an optional integer value.
 */
package valsalio.amooz.feature_feed.model

import valsalio.amooz.common.model.ReactionTypeModel

data class AllReactionModel(
    val reaction: ReactionTypeModel?,
    val value: Int?,
)
