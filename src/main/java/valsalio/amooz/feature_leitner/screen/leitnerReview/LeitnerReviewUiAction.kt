/*
 * Models one-off UI actions of the review screen, such as continuing to the question result with a
 * session result.
 */
package valsalio.amooz.feature_leitner.screen.leitnerReview

import valsalio.amooz.common.navigation.navType.SessionResultNavType

sealed class LeitnerReviewUiAction {
    data class ContinueToQuestionResult(val result: SessionResultNavType) : LeitnerReviewUiAction()
}
