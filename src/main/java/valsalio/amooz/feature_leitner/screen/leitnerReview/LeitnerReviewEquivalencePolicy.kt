/*
 * Models count as equal when their words' lexeme ids match, so changes to other fields are
 * ignored; two nulls also match.
 */
package valsalio.amooz.feature_leitner.screen.leitnerReview

import androidx.compose.runtime.SnapshotMutationPolicy
import valsalio.amooz.feature_leitner.model.LeitnerReviewModel

class LeitnerReviewEquivalencePolicy internal constructor() :
    SnapshotMutationPolicy<LeitnerReviewModel?> {
    override fun equivalent(a: LeitnerReviewModel?, b: LeitnerReviewModel?): Boolean {
        return (a?.word?.lexemeId) == (b?.word?.lexemeId)
    }
}
