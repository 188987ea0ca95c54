/*
 * Draws the starter exam row of a lazy list with 16 dp padding. The row shows loading while the
 * state's loading id equals the id of the lesson's opener exam. Tapping it navigates with the
 * lesson, and the opener exam is passed as the session.
 */
package valsalio.amooz.feature_home.screen.lesson

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import valsalio.amooz.feature_home.component.StarterExam
import valsalio.amooz.feature_home.model.LessonModel
import valsalio.amooz.feature_home.model.SessionModel

private class StarterExamItem(
    private val model: LessonModel,
    private val state: LessonState,
    private val navigateToSession: (lessonModel: LessonModel, sessionModel: SessionModel, showBottomAnimation: Boolean) -> Unit
) {
    @Composable
    fun LazyItemScope.Content() {
        // The navigate lambda is remembered on navigateToSession and model, so it is rebuilt only
        // when either one changes.
        StarterExam(
            modifier = Modifier.padding(16.dp),
            isLoading = state.loadingLessonId == model.openerExam.id,
            navigateToExam = remember(navigateToSession, model) { { showBottomAnimation -> navigateToSession(model, model.openerExam, showBottomAnimation) } }
        )
    }
}
