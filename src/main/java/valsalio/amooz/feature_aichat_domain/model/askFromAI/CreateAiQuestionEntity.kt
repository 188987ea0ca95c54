/*
 * Combines status, id, metadata and incoming messages, reusing the chat status and message types;
 * every field is nullable and has no default.
 */
package valsalio.amooz.feature_aichat_domain.model.askFromAI

import valsalio.amooz.feature_aichat_domain.model.AiChatStatusEntity
import valsalio.amooz.feature_aichat_domain.model.AiIncomingMessageEntity

data class CreateAiQuestionEntity(
    val status: AiChatStatusEntity?,
    val id : Int?,
    val metadata : AiQuestionMetadataEntity?,
    val incomingMessage: List<AiIncomingMessageEntity>?,
)
