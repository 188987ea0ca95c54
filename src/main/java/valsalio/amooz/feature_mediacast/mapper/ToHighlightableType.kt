/*
 * Builds the highlighting flags for one sentence token from an optional lexeme-with-state record
 * and three flags the caller passes through unchanged.
 */
package valsalio.amooz.feature_mediacast.mapper

import valsalio.amooz.feature_leitner_domain.model.LexemeStateEntity
import valsalio.amooz.feature_mediacast_domain.model.LexemeWithStateEntity
import valsalio.amooz.feature_shared.component.sentence.model.HighlightableType

fun LexemeWithStateEntity?.toHighlightableType(
    isPhrase: Boolean,
    isTimeToReview: Boolean,
    haveComment: Boolean,
): HighlightableType {
    return HighlightableType(
        isPhrase = isPhrase,
        isTimeToReview = isTimeToReview,
        isLearningWithLeitner = this?.state == LexemeStateEntity.learning_with_leitner,
        isLearningWithoutLeitner = this?.state == LexemeStateEntity.learning_without_leitner,
        isNew = this == null || this.state == null || this.state == LexemeStateEntity.new_,
        haveComment = haveComment
    )
}
