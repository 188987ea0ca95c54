/*
 * Defines a sealed set of actions for the lesson screen: show a snack bar, scroll, change course,
 * or open onboarding, an exam starter or one of several content screens with their navigation
 * arguments. Every subtype is declared here, so a when over it can be exhaustive without an else
 * branch.
 */
package valsalio.amooz.feature_home.screen.lesson

import valsalio.amooz.common.component.SnackBarData
import valsalio.amooz.common.navigation.navType.AiChatNavType
import valsalio.amooz.common.navigation.navType.MediacastNavType
import valsalio.amooz.common.navigation.navType.QuestionsNavType
import valsalio.amooz.common.navigation.navType.ShoppingNavType
import valsalio.amooz.common.navigation.navType.StoryNavType
import valsalio.amooz.common.navigation.navType.TipNavType

sealed class LessonUiAction {
    /**
     * Carries no payload, so all uses of None compare equal.
     */
    data object None : LessonUiAction()

    data class ShowSnackBar(val data: SnackBarData) : LessonUiAction()

    data object NavigateToOnboarding : LessonUiAction()

    /**
     * lessonId is nullable, so a handler must also cover a missing id.
     */
    data class OpenerExamStarter(val lessonId: Int?) : LessonUiAction()

    /**
     * startOver is true unless the caller passes false, and the other four argument-carrying Open
     * types share this default.
     */
    data class OpenStory(
        val args: StoryNavType,
        val startOver: Boolean = true,
    ) : LessonUiAction()

    data class OpenMediaCast(
        val args: MediacastNavType,
        val startOver: Boolean = true,
    ) : LessonUiAction()

    data class OpenQuestion(
        val args: QuestionsNavType,
        val startOver: Boolean = true,
    ) : LessonUiAction()

    data class OpenAIChat(
        val args: AiChatNavType,
        val startOver: Boolean = true,
    ) : LessonUiAction()

    data class OpenTips(
        val args: TipNavType,
        val startOver: Boolean = true,
    ) : LessonUiAction()

    /**
     * Unlike the other Open actions, this one has no startOver flag.
     */
    data class OpenShopping(val shoppingNavType: ShoppingNavType) : LessonUiAction()

    data object ChangeCourse : LessonUiAction()
    /**
     * The index is not range-checked here, so the handler must bound it against the list.
     */
    data class ScrollToLesson(val index: Int) : LessonUiAction()
}
