/*
 * Collects lesson UI actions from a flow and maps each one to a navigation callback, a snackbar
 * message or a scroll request on the lesson list. A scroll action also sets the shared ripple
 * flag. Lesson rows read that flag to highlight the matching lesson, and they clear it through
 * their hide callback.
 */
package valsalio.amooz.feature_home.screen.lesson

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector
import valsalio.amooz.common.compose.LocalSnackBarProviderInfo
import valsalio.amooz.common.navigation.navType.AiChatNavType
import valsalio.amooz.common.navigation.navType.MediacastNavType
import valsalio.amooz.common.navigation.navType.QuestionsNavType
import valsalio.amooz.common.navigation.navType.ShoppingNavType
import valsalio.amooz.common.navigation.navType.StoryNavType
import valsalio.amooz.common.navigation.navType.TipNavType

private class LessonUiActionCollector(
    private val onChangeCourse: () -> Unit,
    private val onNavigateToOnboarding: () -> Unit,
    private val onOpenerExamStarter: (lessonId: Int) -> Unit,
    private val localSnackBar: LocalSnackBarProviderInfo,
    private val listState: LazyListState,
    private val state: LessonState,
    private val onClickTipsItem: (args: TipNavType) -> Unit,
    private val onClickQuestionItem: (args: QuestionsNavType) -> Unit,
    private val onClickStoryItem: (args: StoryNavType) -> Unit,
    private val onClickMediacastItem: (args: MediacastNavType) -> Unit,
    private val onClickAichatItem: (args: AiChatNavType) -> Unit,
    private val onOpenShopping: (shoppingNavType: ShoppingNavType) -> Unit,
    private val showRipple: MutableState<Boolean>
): FlowCollector<LessonUiAction> {
    override suspend fun emit(value: LessonUiAction) {
        when (value) {
            LessonUiAction.ChangeCourse -> onChangeCourse()
            LessonUiAction.NavigateToOnboarding -> {
                onNavigateToOnboarding()
            }
            is LessonUiAction.OpenerExamStarter -> {
                // An exam-start action with a null lesson id is dropped without any callback.
                value.lessonId?.let { onOpenerExamStarter(it) }
            }
            is LessonUiAction.ShowSnackBar -> {
                localSnackBar.showMessage(value.data)
            }
            is LessonUiAction.ScrollToLesson -> {
                // The scroll is only requested here and is applied on the list's next layout, so
                // this branch does not suspend. When negativeScrollPosition is 0, the offset is
                // -100, which moves the target row 100 pixels further down from the top. Any other
                // value aligns the row with the top.
                listState.requestScrollToItem(value.index, if (state.negativeScrollPosition == 0) -100 else 0)
                // A row shows this ripple only while the state's lesson id equals that row's model
                // id and no session is selected.
                showRipple.value = true
            }
            is LessonUiAction.OpenTips -> {
                onClickTipsItem(value.args)
            }
            is LessonUiAction.OpenQuestion -> {
                onClickQuestionItem(value.args)
            }
            is LessonUiAction.OpenStory -> {
                onClickStoryItem(value.args)
            }
            is LessonUiAction.OpenMediaCast -> {
                onClickMediacastItem(value.args)
            }
            is LessonUiAction.OpenAIChat -> {
                onClickAichatItem(value.args)
            }
            is LessonUiAction.OpenShopping -> {
                onOpenShopping(value.shoppingNavType)
            }
            // None is matched on purpose so that it does nothing.
            LessonUiAction.None -> Unit
        }
    }
}
