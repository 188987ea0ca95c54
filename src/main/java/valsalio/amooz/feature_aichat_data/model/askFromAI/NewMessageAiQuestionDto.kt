/*
 * Holds the Gson-parsed reply to a newly asked AI question: an id, question metadata and incoming
 * messages, all nullable because JSON fields may be missing.
 */
package valsalio.amooz.feature_aichat_data.model.askFromAI

import com.google.gson.annotations.SerializedName
import valsalio.amooz.feature_aichat_data.model.AiIncomingMessageDto

data class NewMessageAiQuestionDto(
    @SerializedName("id") val id: Int?,
    @SerializedName("metadata") val metadata: AiQuestionMetadataDto?,
    @SerializedName("incoming_message") val incomingMessage: List<AiIncomingMessageDto>?,
)
