/*
 * Same id-plus-TagDto shape as SearchExploreTagDto, under another name.
 */
package valsalio.amooz.feature_explore_data.model

import com.google.gson.annotations.SerializedName

data class TagDataDto(
    @SerializedName("id")
    val id: Int?,
    @SerializedName("data")
    val data: TagDto?,
)
