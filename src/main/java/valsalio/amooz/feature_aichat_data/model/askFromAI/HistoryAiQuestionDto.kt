/*
 * History response for one question, holding its id, metadata and incoming messages with
 * Pagination beside the list; it reuses the metadata and message types that CreateAiQuestionDto
 * uses.
 */
package valsalio.amooz.feature_aichat_data.model.askFromAI

import com.google.gson.annotations.SerializedName
import valsalio.amooz.common_domain.model.Pagination
import valsalio.amooz.feature_aichat_data.model.AiIncomingMessageDto

data class HistoryAiQuestionDto(
    @SerializedName("id")
    val id: Int?,
    @SerializedName("metadata")
    val metadata: AiQuestionMetadataDto?,
    @SerializedName("incoming_message")
    val incomingMessage: List<AiIncomingMessageDto>?,
    @SerializedName("pagination")
    val pagination: Pagination?
)
