/*
 * Holds an AI question's id, metadata and incoming messages; no field has a default, so each must
 * be passed, even as null.
 */
package valsalio.amooz.feature_aichat.model.askFromAI

import kotlinx.collections.immutable.ImmutableList
import valsalio.amooz.feature_aichat.model.AiIncomingMessageModel

data class NewMessageAiQuestionModel(
    val id: Int?,
    val metadata: AiQuestionMetadataModel?,
    val incomingMessage: ImmutableList<AiIncomingMessageModel>?
)
