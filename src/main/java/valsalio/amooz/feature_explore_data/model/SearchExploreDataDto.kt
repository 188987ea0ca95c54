/*
 * Gson-mapped page of explore search hits, pairing pagination with the scored entries read from
 * "search_result".
 */
package valsalio.amooz.feature_explore_data.model

import com.google.gson.annotations.SerializedName
import valsalio.amooz.common_domain.model.Pagination

data class SearchExploreDataDto(
    @SerializedName("pagination")
    val pagination: Pagination? = null,
    @SerializedName("search_result")
    val searchResult: List<SearchExploreResultDto>? = null
)
