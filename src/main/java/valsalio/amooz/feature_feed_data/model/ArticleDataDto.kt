/*
 * Gson-parsed article details; every field is nullable, so a JSON key that is absent stays null.
 */
package valsalio.amooz.feature_feed_data.model

import com.google.gson.annotations.SerializedName

data class ArticleDataDto(
    @SerializedName("author_name") val authorName: String?,
    @SerializedName("id") val id: Int?,
    @SerializedName("image") val image: String?,
    @SerializedName("link") val link: String?,
    @SerializedName("summary") val summary: String?
)
