/*
 * Pairs an id with a TagDto payload read from "data".
 */
package valsalio.amooz.feature_explore_data.model

import com.google.gson.annotations.SerializedName

data class SearchExploreTagDto(
    @SerializedName("id")
    val id: Int?,
    @SerializedName("data")
    val data: TagDto?,
)
