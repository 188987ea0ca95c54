/*
 * Carries one message option read by Gson; only slug is non-null, while text, thumbnail and type
 * may be absent.
 */
package valsalio.amooz.feature_competition_data.model

import com.google.gson.annotations.SerializedName

data class FriendlyQuestMessageDto(
    @SerializedName("slug")
    val slug: String,
    @SerializedName("text")
    val text: String?,
    @SerializedName("thumbnail")
    val thumbnail: String?,
    @SerializedName("type")
    val type: String?,
)
