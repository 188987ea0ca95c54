/*
 * Describes a created AI question with a nullable status, id, metadata and immutable
 * incoming-message list, so readers must handle any field being absent.
 */
package valsalio.amooz.feature_aichat.model.askFromAI

import kotlinx.collections.immutable.ImmutableList
import valsalio.amooz.feature_aichat.model.AiChatStatusModel
import valsalio.amooz.feature_aichat.model.AiIncomingMessageModel

data class CreateAiQuestionModel(
    val status: AiChatStatusModel?,
    val id: Int?,
    val metadata: AiQuestionMetadataModel?,
    val incomingMessage: ImmutableList<AiIncomingMessageModel>?,
)
