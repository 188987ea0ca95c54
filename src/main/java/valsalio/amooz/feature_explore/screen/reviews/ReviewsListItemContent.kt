/*
 * Draws one row of the lazy reviews list from its index. Row 0 is topped by the sub header, with
 * the review counts and the register-comment action, and each later row by a divider. Every row
 * then shows the ReviewItem at that index. State, ratings, callbacks and a coroutine scope are
 * fixed when the object is built and are read on each invoke.
 */
package valsalio.amooz.feature_explore.screen.reviews

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import valsalio.amooz.common.component.Divider
import valsalio.amooz.common.model.ReportModel
import valsalio.amooz.feature_explore.component.ReviewItem
import valsalio.amooz.feature_explore.model.ReviewRatingModel

class ReviewsListItemContent(
    private val state: ReviewsState,
    private val onRegisterComment: () -> Unit,
    private val ratings: ImmutableList<ReviewRatingModel>,
    private val onReply: (Int, String) -> Unit,
    private val coroutineScope: CoroutineScope,
    private val onReport: (ReportModel) -> Unit,
    private val onOpenOtherProfile: (Int) -> Unit,
    private val onOpenProfile: () -> Unit,
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(p1: LazyItemScope, p2: Int, p3: Composer, p4: Int) {
        // The first item carries the sub header, the others are separated by a divider
        if (p2 == 0) {
            SubHeader(
                reviewsCount = state.reviewsCount,
                reviewsCountFormatted = state.reviewsCountFormatted,
                onRegisterComment = onRegisterComment,
                composer = p3,
                changed = 0
            )
        } else {
            Divider(composer = p3, changed = 0)
        }
        // ratings[p2] throws when the index is outside the list, so the lazy list must not declare
        // more items than ratings.size. Each report tap launches a new coroutine in the captured
        // scope, which hands ReportModel(id, "comment", true) to onReport.
        ReviewItem(
            modifier = Modifier.fillMaxWidth(),
            itemModel = ratings[p2],
            myId = state.myId,
            onReply = onReply,
            onReport = { id -> coroutineScope.launch { onReport(ReportModel(id, "comment", true)) } },
            onOpenOtherProfile = onOpenOtherProfile,
            onOpenProfile = onOpenProfile,
            composer = p3,
            changed = 6
        )
    }
}
