/*
 * Feed id plus reaction emoji; Gson writes snake_case keys and, by default, skips null fields.
 */
package valsalio.amooz.feature_feed_data.model

import com.google.gson.annotations.SerializedName

data class FeedReactionBodyDto(
    @SerializedName("feed_id")
    val feedId: Int?,
    @SerializedName("reaction_emoji")
    val reactionEmoji: String?
)
