/*
 * Ties an optional reaction type to a required id and an optional student id.
 */
package valsalio.amooz.feature_feed.model

import valsalio.amooz.common.model.ReactionTypeModel

data class ReactionModel(
    val emoji: ReactionTypeModel?,
    val id: Int,
    val studentId: Int?,
)
