/*
 * Gson request body that sends a reaction type for one rated item.
 */
package valsalio.amooz.feature_explore_data.model

import com.google.gson.annotations.SerializedName

data class ReviewReactionBodyDto(
    @SerializedName("rate_item_id")
    val rateItemId: Int?,
    @SerializedName("reaction_type")
    val reactionType: String?,
)
