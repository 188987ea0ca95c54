/*
 * Draws one lesson header row in a lazy list from the screen state and a lesson model. The ripple
 * shows only when the state has no session id, the state's lesson id equals this model's id, and
 * the shared flag is true. The header also gets a callback that clears that flag.
 */
package valsalio.amooz.feature_home.screen.lesson

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import valsalio.amooz.common.extension.iif
import valsalio.amooz.feature_home.component.LessonHeader
import valsalio.amooz.feature_home.model.LessonModel

private class LessonItemContent(
    private val index: Int,
    private val state: LessonState,
    private val model: LessonModel,
    private val onDownloadLessonResource: (LessonModel) -> Unit,
    private val onOpenLessonTip: (LessonModel, Boolean) -> Unit,
    private val showRipple: MutableState<Boolean>
) {
    @Composable
    fun LazyItemScope.Content() {
        // The row is shown 1-based, so index 0 displays as 1. The download lambda is rebuilt only
        // when the callback or the model changes.
        LessonHeader(
            modifier = Modifier.iif(index > 0) {
                padding(top = 24.dp)
            },
            model = model,
            showRipple = state.sessionId == null && state.lessonId == model.id && showRipple.value,
            isLoading = state.loadingLessonId == model.id,
            index = index + 1,
            hideRipple = remember { { showRipple.value = false } },
            onClickDownload = remember(onDownloadLessonResource, model) { { onDownloadLessonResource(model) } },
            onOpenLessonTip = onOpenLessonTip,
            onClickLesson = remember { {  } }
        )
    }
}
