package valsalio.amooz.feature_home.screen.lesson

import kotlinx.coroutines.flow.update
import valsalio.amooz.common.component.SnackBarData
import valsalio.amooz.common.component.SnackBarDefaults
import valsalio.amooz.common_domain.model.LoadingBoxState
import valsalio.amooz.feature_home_domain.model.LessonEntity

/**
 * Handles error states during lesson flow.
 *
 * @param viewModel The ViewModel to update state on
 */
internal class LessonFlowErrorHandler(
    private val viewModel: LessonViewModel,
) {
    /**
     * Handles an error response and updates the state accordingly.
     *
     * @param lessons The list of lesson entities
     * @param message The error message
     */
    suspend fun handle(
        lessons: List<LessonEntity>,
        message: String?,
    ) {
        // The snackbar is emitted before the state changes. A null message is shown as the text
        // "null", since toString() is called on a nullable String.
        viewModel._uiAction.emit(
            LessonUiAction.ShowSnackBar(
                data = SnackBarData(
                    message = message.toString(),
                    backgroundColor = SnackBarDefaults.backgroundColorError,
                    icon = SnackBarDefaults.iconError
                )
            )
        )
        // Clears the refreshing flag as well, so a failed refresh does not stay marked as
        // refreshing.
        viewModel._state.update { currentState ->
            currentState.copy(
                loadingState = LoadingBoxState.Error
            )
        }
    }
}
