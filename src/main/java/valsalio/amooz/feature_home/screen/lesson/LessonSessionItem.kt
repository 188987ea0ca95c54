/*
 * Renders one row of a lazy list of lesson sessions from the item at the given index and the
 * shared lesson state. Flags are derived from that state, and callbacks are remembered and bound
 * to this row's session and lesson before everything is passed to SessionRow.
 */
package valsalio.amooz.feature_home.screen.lesson

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import valsalio.amooz.common.component.bottomSheetDialog.BottomSheetDialogState
import valsalio.amooz.feature_home.component.SessionRow
import valsalio.amooz.feature_home.model.LessonModel
import valsalio.amooz.feature_home.model.SessionModel

class LessonSessionItem(
    private val items: List<SessionModel>,
    private val state: LessonState,
    private val onReport: (SessionModel) -> Unit,
    private val navigateToSession: (
        lessonModel: LessonModel,
        sessionModel: SessionModel,
        startCounterDialogState: BottomSheetDialogState?
    ) -> Unit,
    private val lessonModel: LessonModel,
    private val showRipple: MutableState<Boolean>
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val model = items[index]
        val sessionId = state.sessionId
        // True only if a load is in progress for this exact row. For example, a loadingSessionId
        // of 7 marks only the row whose id is 7, and a null id marks no row.
        val isLoading = state.loadingSessionId != null && model.id == state.loadingSessionId
        val isNotProduction = !state.isProduction
        // showRipple is one state object held by this item, so this callback clears the flag for
        // every reader of it.
        val onRipple: () -> Unit = remember { { showRipple.value = false } }
        val onReportState: () -> Unit = remember(onReport, model) { { onReport(model) } }
        // The sheet state comes from SessionRow, while the lesson and session are captured here.
        // The lambda is rebuilt only when one of those three keys changes.
        val onNavigate: (BottomSheetDialogState?) -> Unit = remember(navigateToSession, lessonModel, model) {
            { startCounterDialogState -> navigateToSession(lessonModel, model, startCounterDialogState) }
        }
        SessionRow(
            model = model,
            sessionId = sessionId,
            isLoading = isLoading,
            isNotProduction = isNotProduction,
            onRipple = onRipple,
            onReport = onReportState,
            onNavigate = onNavigate
        )
    }
}
