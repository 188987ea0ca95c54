/*
 * Pairs an "id" with a SessionDto read from "data"; both fields are nullable and have no defaults.
 */
package valsalio.amooz.feature_explore_data.model

import com.google.gson.annotations.SerializedName
import valsalio.amooz.feature_home_data.model.SessionDto

data class SearchExploreSessionDto(
    @SerializedName("id")
    val id: Int?,
    @SerializedName("data")
    val data: SessionDto?,
)
