/*
 * Records a reaction as an emoji type, an id and the reacting student's id.
 */
package valsalio.amooz.feature_feed_domain.model

import valsalio.amooz.common_domain.model.ReactionTypeEntity

data class ReactionEntity(
    val emoji: ReactionTypeEntity?,
    val id: Int?,
    val studentId: Int?
)
