/*
 * Drives the AI response review screen. On creation it copies the student answer from navigation
 * arguments into state, then sends it to the evaluation use case. It publishes Loading, then
 * either Error or Success with the returned text. A retry reruns the same request.
 */
package valsalio.amooz.feature_question.screen.aiResponseReview

import androidx.lifecycle.SavedStateHandle
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import valsalio.amooz.common.base.BaseViewModel
import valsalio.amooz.common.navigation.navType.AIResponseReviewType
import valsalio.amooz.common_domain.model.LoadingBoxState
import valsalio.amooz.feature_question.mapper.toStudentAnswerBodyEntity
import valsalio.amooz.feature_question_domain.use_case.EvaluateStudentResponseUseCase

internal class AIResponseReviewScreenViewModel @Inject constructor(
    private val evaluateStudentResponseUseCase: EvaluateStudentResponseUseCase,
    savedStateHandle: SavedStateHandle,
) : BaseViewModel() {
    private val _state = MutableStateFlow(AIResponseReviewScreenState())
    internal val state = _state
    init {
        // Arguments are read under the "args" key; if they are absent, studentAnswer stays null.
        savedStateHandle.get<AIResponseReviewType>("args")?.let {
            _state.update { state ->
                state.copy(studentAnswer = it.studentAnswer)
            }
        }
        // Must run after the arguments are applied, since getData reads studentAnswer from state.
        getData()
    }

    private fun getData() = LaunchIO {
        // Resets to Loading so a retry shows progress again after an earlier error or success.
        _state.update { it.copy(loadingBoxState = LoadingBoxState.Loading) }
        // Requires studentAnswer to be set; if it is null, this throws before any request is made.
        val result = evaluateStudentResponseUseCase(
            state.value.studentAnswer!!.toStudentAnswerBodyEntity(),
            getViewModelName()
        )
        val successfulData = result.successfulDataOrNull()
        // Failed calls, null data, and empty or whitespace-only text all lead to the error box.
        if (successfulData.isNullOrBlank()) {
            _state.update { it.copy(loadingBoxState = LoadingBoxState.Error) }
        } else {
            _state.update {
                it.copy(
                    loadingBoxState = LoadingBoxState.Success,
                    currentContent = successfulData
                )
            }
        }
    }

    /**
     * Repeats the whole evaluation with the same stored answer.
     */
    fun onRetryClick() = getData()
}
