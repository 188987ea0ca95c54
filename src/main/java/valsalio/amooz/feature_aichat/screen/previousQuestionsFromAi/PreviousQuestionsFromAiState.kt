/*
 * Immutable state for the previous-questions screen, where every field has a default, so a
 * no-argument instance is a valid starting state.
 */
package valsalio.amooz.feature_aichat.screen.previousQuestionsFromAi

import valsalio.amooz.common.model.AiAssistantModel
import valsalio.amooz.common.navigation.navType.AIScreenType
import valsalio.amooz.common_domain.model.LoadingBoxState
import valsalio.amooz.common_domain.model.PaginationState
import valsalio.amooz.feature_aichat.model.askFromAI.FilterAiQuestionModel

/**
 * Starts in Loading with the default filter and pagination, while the assistant model and screen
 * type stay null until supplied.
 */
data class PreviousQuestionsFromAiState(
    val loadingBoxState: LoadingBoxState = LoadingBoxState.Loading,
    val filterAiQuestion: FilterAiQuestionModel = FilterAiQuestionModel(),
    val paginationState: PaginationState = PaginationState(),
    val aiAssistantModel: AiAssistantModel? = null,
    val screenType: AIScreenType? = null,
)
