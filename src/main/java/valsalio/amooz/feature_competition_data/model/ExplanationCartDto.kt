/*
 * Holds one explanation card's description text and thumbnail, both optional and null by default.
 */
package valsalio.amooz.feature_competition_data.model

import com.google.gson.annotations.SerializedName

data class ExplanationCartDto(
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("thumbnail")
    val thumbnail: String? = null
)
