/*
 * Holds a titled group of explanation cards.
 */
package valsalio.amooz.feature_competition_data.model

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Gson's no-arg construction leaves a missing card list empty.
 */
data class ExplanationDto(
    @SerializedName("explanation_carts")
    val explanationCarts: List<ExplanationCartDto> = emptyList(),
    @SerializedName("group_title")
    val groupTitle: String? = null
)
