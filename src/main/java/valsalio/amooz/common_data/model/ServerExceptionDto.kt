/*
 * Gson model for an error response, holding its status code, error text and message list.
 */
package valsalio.amooz.common_data.model

import com.google.gson.annotations.SerializedName

/**
 * The JSON key messages maps to the singular property message. All three fields are nullable.
 */
data class ServerExceptionDto(
    @SerializedName(value = "status_code")
    val statusCode: Int?,
    @SerializedName(value = "error")
    val error: String?,
    @SerializedName(value = "messages")
    val message: List<ServerExceptionMessageDto>?,
)
