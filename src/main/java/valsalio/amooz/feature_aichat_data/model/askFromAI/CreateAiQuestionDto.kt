/*
 * Gson response for a newly created question, with its status, numeric id, metadata and incoming
 * messages; every field is nullable, so absent keys are read as null.
 */
package valsalio.amooz.feature_aichat_data.model.askFromAI

import com.google.gson.annotations.SerializedName
import valsalio.amooz.feature_aichat_data.model.AiIncomingMessageDto

data class CreateAiQuestionDto(
    @SerializedName("status")
    val status: String?,
    @SerializedName("id")
    val id: Int?,
    @SerializedName("metadata")
    val metadata: AiQuestionMetadataDto?,
    @SerializedName("incoming_message")
    val incomingMessage: List<AiIncomingMessageDto>?
)
