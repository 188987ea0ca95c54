/*
 * Groups inputs for an AI question; only sessionId and studentQuestion lack defaults (context
 * null, type ASK_ABOUT_MEDIACAST, audioOutput false).
 */
package valsalio.amooz.feature_aichat.model.askFromAI

import valsalio.amooz.common_domain.model.AiQuestionType

data class CreateAiQuestionBodyModel(
    val sessionId: Int,
    val context: List<CreateAiQuestionContextBodyModel>? = null,
    val studentQuestion: String?,
    val type: AiQuestionType? = AiQuestionType.ASK_ABOUT_MEDIACAST,
    val audioOutput: Boolean? = false,
)
