/*
 * Keeps all arguments of one reviewsScreenContent call as public fields, including both stored
 * change values. A later invoke supplies only a fresh Composer and Int.
 */
package valsalio.amooz.feature_explore.screen.reviews

import androidx.compose.runtime.Composer
import kotlinx.coroutines.flow.SharedFlow
import valsalio.amooz.common.model.ReportModel

/**
 * Recomposition lambda that calls the reviews screen content again with its captured arguments.
 */
class ReviewsScreenContentLambda(
    val state: ReviewsState,
    val flow: SharedFlow<ReviewsUiAction>,
    val onOpenOtherProfile: (Int) -> Unit,
    val onRegisterComment: () -> Unit,
    val onRatingSelected: (Int) -> Unit,
    val onValuesChanged: (String, Int) -> Unit,
    val onBack: () -> Unit,
    val onRetry: () -> Unit,
    val postReviews: () -> Unit,
    val onDismiss: () -> Unit,
    val onOpenProfile: () -> Unit,
    val onLoadMore: () -> Unit,
    val onReply: (Int, String) -> Unit,
    val onReport: (ReportModel) -> Unit,
    val `$changed`: Int,
    val `$changed1`: Int,
    ) : Function2<Composer, Int, Unit> {
    /**
     * Fields are passed positionally in declaration order, followed by the two stored change
     * values and then this call's Composer and Int. Six callbacks share the () -> Unit type, from
     * onBack through onLoadMore, so a reordering would still compile but would wire the wrong
     * actions.
     */
    override fun invoke(p1: Composer, p2: Int) {
        reviewsScreenContent(
            state,
            flow,
            onOpenOtherProfile,
            onRegisterComment,
            onRatingSelected,
            onValuesChanged,
            onBack,
            onRetry,
            postReviews,
            onDismiss,
            onOpenProfile,
            onLoadMore,
            onReply,
            onReport,
            `$changed`,
            `$changed1`,
            p1,
            p2
        )
    }
}
