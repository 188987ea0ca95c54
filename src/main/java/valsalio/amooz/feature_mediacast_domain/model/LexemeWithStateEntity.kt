/*
 * Pairs a lexeme id with its Leitner state and two flags: whether it has a comment and whether it
 * is due for review.
 */
package valsalio.amooz.feature_mediacast_domain.model

import valsalio.amooz.feature_leitner_domain.model.LexemeStateEntity

data class LexemeWithStateEntity(
    val id : Int,
    val state : LexemeStateEntity,
    val haveComment : Boolean,
    val isTimeToReview : Boolean
)
