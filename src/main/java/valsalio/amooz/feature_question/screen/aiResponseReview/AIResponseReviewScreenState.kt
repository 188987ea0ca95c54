/*
 * Holds the UI state for reviewing an AI evaluation of a student's answer, including the loading
 * status and evaluated text.
 */
package valsalio.amooz.feature_question.screen.aiResponseReview

import valsalio.amooz.common.model.StudentAnswerBodyModel
import valsalio.amooz.common_domain.model.LoadingBoxState

/**
 * Starts in Loading with no answer or content until arguments and evaluation fill them in.
 */
internal data class AIResponseReviewScreenState(
    val studentAnswer: StudentAnswerBodyModel? = null,
    val loadingBoxState: LoadingBoxState = LoadingBoxState.Loading,
    val currentContent: String? = null,
    val reportUserAnswer: String? = null,
    val reportUserRawAnswer: String? = null,
)
