/*
 * Gson fills this from one server error object; any of its four keys may be missing, which leaves
 * that property null.
 */
package valsalio.amooz.common_data.model

import com.google.gson.annotations.SerializedName

data class ServerExceptionMessageDto(
    @SerializedName("field")
    val field: String?,

    @SerializedName("type")
    val type: String?,

    @SerializedName("message")
    val message: String?,

    @SerializedName("fa_message")
    val faMessage: String?
)
