/*
 * Top-level explore search response; "search_data" holds the paged hits and "search_content" a
 * separate object, both null when absent.
 */
package valsalio.amooz.feature_explore_data.model

import com.google.gson.annotations.SerializedName

data class SearchExploreDto(
    @SerializedName("search_data")
    val searchData: SearchExploreDataDto? = null,
    @SerializedName("search_content")
    val searchContent: SearchExploreContentDto? = null,
)
