/*
 * Gson model of one description entry: optional title, subtitle and thumbnail strings.
 */
package valsalio.amooz.feature_shop_data.model

import com.google.gson.annotations.SerializedName

data class DetailedDescriptionListDto(
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("subtitle")
    val subtitle: String? = null,
    @SerializedName("thumbnail")
    val thumbnail: String? = null,
)
