/*
 * Converts review data from domain entities into presentation models, and converts between those
 * models. toReviewsModel sends the total rating, the current student's rating and each review
 * through their own mappers, which share toReactionsModel and toReplyModel for nested data. The
 * model-to-model functions turn a current student's rating or a reply into another display shape
 * and fill a missing rate with 0.
 */
package valsalio.amooz.feature_explore.mapper

import valsalio.amooz.common.extension.mapToImmutable
import valsalio.amooz.feature_explore.model.CurrentStudentRatingModel
import valsalio.amooz.feature_explore.model.ReactionsModel
import valsalio.amooz.feature_explore.model.ReplyModel
import valsalio.amooz.feature_explore.model.ReviewRatingModel
import valsalio.amooz.feature_explore.model.ReviewsModel
import valsalio.amooz.feature_explore.model.TotalRatingModel
import valsalio.amooz.feature_explore_domain.model.CurrentStudentRatingEntity
import valsalio.amooz.feature_explore_domain.model.ReactionsEntity
import valsalio.amooz.feature_explore_domain.model.ReplyEntity
import valsalio.amooz.feature_explore_domain.model.ReviewRatingEntity
import valsalio.amooz.feature_explore_domain.model.ReviewsEntity
import valsalio.amooz.feature_explore_domain.model.TotalRatingEntity

/**
 * The arguments are positional, so their order must match the ReviewsModel constructor; pagination
 * passes through unmapped, and each absent section stays null.
 */
fun ReviewsEntity.toReviewsModel() = ReviewsModel(
    totalRating?.toTotalRatingModel(),
    currentStudentRating?.toCurrentStudentRatingModel(),
    ratings?.mapToImmutable { it.toReviewRatingModel() },
    pagination
)

fun CurrentStudentRatingEntity.toCurrentStudentRatingModel() = CurrentStudentRatingModel(
    id = id,
    studentId = studentId,
    username = username,
    name = name,
    profilePic = profilePic,
    rate = rate,
    comment = comment,
    commentLink = commentLink,
    reactions = reactions?.toReactionsModel(),
    createdAt = createdAt,
    replies = replies?.map { it.toReplyModel() }
)

fun TotalRatingEntity.toTotalRatingModel() = TotalRatingModel(
    averageRating = averageRating,
    ratingCount = ratingCount
)

fun ReactionsEntity.toReactionsModel() = ReactionsModel(
    likes = likes,
    dislikes = dislikes,
    viewerLiked = viewerLiked,
    viewerDisliked = viewerDisliked,
)

fun ReplyEntity.toReplyModel() = ReplyModel(
    id = id,
    studentId = studentId,
    username = username,
    name = name,
    profilePic = profilePic,
    rate = rate,
    comment = comment,
    commentLink = commentLink,
    reactions = reactions?.toReactionsModel(),
    createdAt = createdAt
)

/**
 * A missing rate becomes 0 here, while reactions and replies stay null when absent.
 */
fun ReviewRatingEntity.toReviewRatingModel() = ReviewRatingModel(
    id = id,
    studentId = studentId,
    username = username,
    name = name,
    profilePic = profilePic,
    rate = rate ?: 0,
    comment = comment,
    commentLink = commentLink,
    reactions = reactions?.toReactionsModel(),
    createdAt = createdAt,
    replies = replies?.map { it.toReplyModel() }
)
/**
 * No replies are passed to ReplyModel, so the current student's replies are dropped; reactions are
 * reused as already-mapped models.
 */
fun CurrentStudentRatingModel.toReplyModel(): ReplyModel {
    return ReplyModel(
        id = id,
        studentId = studentId,
        username = username,
        name = name,
        profilePic = profilePic,
        rate = rate ?: 0,
        comment = comment,
        commentLink = commentLink,
        reactions = reactions,
        createdAt = createdAt,
    )
}
/**
 * When replyColon is given, it is prefixed with one space, so replyColon "Re:" and comment "fine"
 * give "Re: fine"; otherwise the comment is copied as is. The result always gets an empty replies
 * list, so it carries no nested replies.
 */
fun ReplyModel.toReviewRatingModel(replyColon: String? = null): ReviewRatingModel {
    return ReviewRatingModel(
        id = id,
        studentId = studentId,
        username = username,
        name = name,
        profilePic = profilePic,
        rate = rate ?: 0,
        comment = if (replyColon != null){
            "$replyColon $comment"
        }else{
            comment
        },
        commentLink = commentLink,
        reactions = reactions,
        createdAt = createdAt,
        replies = emptyList()
    )
}
/**
 * Unlike the conversion to ReplyModel, replies are kept here: mapping with identity builds a new
 * list that holds the same reply objects, and null stays null.
 */
fun CurrentStudentRatingModel.toReviewRatingModel(): ReviewRatingModel {
    return ReviewRatingModel(
        id = id,
        studentId = studentId,
        username = username,
        name = name,
        profilePic = profilePic,
        rate = rate ?: 0,
        comment = comment,
        commentLink = commentLink,
        reactions = reactions,
        createdAt = createdAt,
        replies = replies?.map { it }
    )
}
