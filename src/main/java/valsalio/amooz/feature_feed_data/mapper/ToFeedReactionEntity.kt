package valsalio.amooz.feature_feed_data.mapper

import valsalio.amooz.common_domain.model.ReactionTypeEntity
import valsalio.amooz.feature_feed_data.model.FeedReactionDto
import valsalio.amooz.feature_feed_data.model.ReactionDto
import valsalio.amooz.feature_feed_domain.model.FeedReactionEntity
import valsalio.amooz.feature_feed_domain.model.ReactionEntity

/**
 * Null lists stay null rather than becoming empty. Null student entries are dropped (the entity
 * holds non-null students), while reaction entries are mapped without a null check.
 */
fun FeedReactionDto.toFeedReactionEntity(): FeedReactionEntity{
    return FeedReactionEntity(
        pagination = pagination,
        reactions = reactions?.map { it.toReactionEntity() },
        students = students?.mapNotNull { it?.toStudentEntity() }
    )
}

/**
 * The raw emoji value is turned into a ReactionTypeEntity here.
 */
fun ReactionDto.toReactionEntity(): ReactionEntity{
    return ReactionEntity(
        emoji = ReactionTypeEntity.from(emoji),
        id = id,
        studentId = studentId
    )
}
