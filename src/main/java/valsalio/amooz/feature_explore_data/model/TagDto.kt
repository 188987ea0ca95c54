/*
 * Gson model of a tag's display data: id, title texts, rating, thumbnail and type strings, and
 * theming.
 */
package valsalio.amooz.feature_explore_data.model

import com.google.gson.annotations.SerializedName
import valsalio.amooz.common_data.model.RatingDto

/**
 * Every field defaults to null, so the class can be built with no arguments and absent JSON keys
 * read as null.
 */
data class TagDto(
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("sub_title")
    val subTitle: String? = null,
    @SerializedName("rating")
    val rating: RatingDto? = null,
    @SerializedName("thumbnail")
    val thumbnail: String? = null,
    @SerializedName("type")
    val type: String? = null,
    @SerializedName("theming")
    val theming: ThemingDto? = null
)
