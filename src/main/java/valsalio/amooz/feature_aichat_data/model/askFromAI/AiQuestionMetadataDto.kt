/*
 * Nullable title and type that Gson reads into the metadata of create and history responses.
 */
package valsalio.amooz.feature_aichat_data.model.askFromAI

import com.google.gson.annotations.SerializedName

data class AiQuestionMetadataDto(
    @SerializedName("title")
    val title: String?,
    @SerializedName("type")
    val type: String? = null
)
