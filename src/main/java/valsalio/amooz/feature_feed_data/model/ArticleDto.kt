/*
 * Outer id and nested data object, each id parsed separately by Gson.
 */
package valsalio.amooz.feature_feed_data.model

import com.google.gson.annotations.SerializedName

data class ArticleDto(
    @SerializedName("data") val data: ArticleDataDto?,
    @SerializedName("id") val id: Int?
)
