/*
 * Defines the one-shot events that the line spacing view model sends to its UI.
 */
package valsalio.amooz.feature_settings.screen.lessonPlayerLineSpacing

sealed class LessonPlayerLineSpacingUiAction {
    data object OnExit: LessonPlayerLineSpacingUiAction()

}
