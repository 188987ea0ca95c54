/*
 * Gson root of the explore response, holding an id and its lists.
 */
package valsalio.amooz.feature_explore_data.model

import com.google.gson.annotations.SerializedName

/**
 * Null defaults let the class be built with no arguments.
 */
data class ExploreDto(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("lists") val lists: List<ExploreListsDto>? = null,
)
