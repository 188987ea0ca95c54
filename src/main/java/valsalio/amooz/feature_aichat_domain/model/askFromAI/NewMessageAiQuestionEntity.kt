/*
 * Holds an id, metadata and an incoming-message list, like the history entity without pagination.
 */
package valsalio.amooz.feature_aichat_domain.model.askFromAI

import valsalio.amooz.feature_aichat_domain.model.AiIncomingMessageEntity

data class NewMessageAiQuestionEntity(
    val id: Int?,
    val metadata: AiQuestionMetadataEntity?,
    val incomingMessage: List<AiIncomingMessageEntity>?
)
