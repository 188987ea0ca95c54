/*
 * Carries an optional title and AiQuestionType; either may be null.
 */
package valsalio.amooz.feature_aichat.model.askFromAI

import valsalio.amooz.common_domain.model.AiQuestionType

data class AiQuestionMetadataModel(
    val title: String?,
    val type: AiQuestionType?,
)
