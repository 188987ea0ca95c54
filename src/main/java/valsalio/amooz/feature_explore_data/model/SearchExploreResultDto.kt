/*
 * One scored search hit with an id, a type string and a float score, plus a breadcrumb list that
 * stays null when the key is absent.
 */
package valsalio.amooz.feature_explore_data.model

import com.google.gson.annotations.SerializedName

data class SearchExploreResultDto(
    @SerializedName("id")
    val id: Int?,
    @SerializedName("type")
    val type: String?,
    @SerializedName("score")
    val score: Float?,
    @SerializedName("breadcrumb")
    val breadcrumb: List<SearchExploreBreadcrumbDto>? = null
)
