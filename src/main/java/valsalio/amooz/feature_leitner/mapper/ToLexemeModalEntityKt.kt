/*
 * Copies the five review flags from either the modal model or the review model into the same
 * LexemeModalEntity. They are passed by position, so the argument order must match the entity's
 * constructor.
 */
package valsalio.amooz.feature_leitner.mapper

import valsalio.amooz.feature_leitner.model.LeitnerReviewModel
import valsalio.amooz.feature_leitner.model.LexemeModalModel
import valsalio.amooz.feature_leitner_domain.model.LexemeModalEntity

internal fun LexemeModalModel.toLexemeModalEntity() = LexemeModalEntity(
    remembered,
    meaningViewed,
    exampleViewed,
    commentViewed,
    dictionaryViewed
)

internal fun LeitnerReviewModel.toLexemeModalEntity() = LexemeModalEntity(
    remembered,
    meaningViewed,
    exampleViewed,
    commentViewed,
    dictionaryViewed
)
