/*
 * Gson model of one search breadcrumb, holding an id, a type and a string value.
 */
package valsalio.amooz.feature_explore_data.model

import com.google.gson.annotations.SerializedName

data class SearchExploreBreadcrumbDto(
    @SerializedName("id")
    val id: Int?,
    @SerializedName("type")
    val type: String?,
    @SerializedName("value")
    val value: String?
)
