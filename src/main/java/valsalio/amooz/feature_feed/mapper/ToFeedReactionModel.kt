/*
 * Converts feed reaction entities into UI models. toFeedReactionModel turns null student or
 * reaction lists into empty persistent lists. It hands each student to toStudentModel and each
 * reaction to toReactionModel, which yields null for a reaction that has no id.
 */
package valsalio.amooz.feature_feed.mapper

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import valsalio.amooz.common.extension.mapToImmutable
import valsalio.amooz.common.extension.mapToImmutableNotNull
import valsalio.amooz.common.model.ReactionTypeModel
import valsalio.amooz.common_domain.model.Pagination
import valsalio.amooz.common_domain.model.ReactionTypeEntity
import valsalio.amooz.feature_feed.model.FeedReactionModel
import valsalio.amooz.feature_feed.model.ReactionModel
import valsalio.amooz.feature_feed_domain.model.FeedReactionEntity
import valsalio.amooz.feature_feed_domain.model.ReactionEntity

fun FeedReactionEntity.toFeedReactionModel(): FeedReactionModel {
    return FeedReactionModel(
        pagination = pagination,
        students = students?.mapToImmutable {
            it?.toStudentModel()
        } ?: persistentListOf(),
        reactions = reactions?.mapToImmutableNotNull {
            it.toReactionModel()
        } ?: persistentListOf(),
    )
}

fun ReactionEntity.toReactionModel(): ReactionModel? {
    return ReactionModel(
        studentId = studentId,
        emoji = when(emoji) {
            ReactionTypeEntity.HEART -> ReactionTypeModel.HEART
            ReactionTypeEntity.CONFETTI -> ReactionTypeModel.CONFETTI
            ReactionTypeEntity.HIGHFIVE -> ReactionTypeModel.HIGHFIVE
            ReactionTypeEntity.MUSCLE -> ReactionTypeModel.MUSCLE
            null -> null
        },
        id = id ?: return null,
    )
}
