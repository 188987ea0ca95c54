/*
 * Gson model for a set of optional notification fields read from snake_case keys such as feed_id.
 */
package valsalio.amooz.feature_feed_data.model

import com.google.gson.annotations.SerializedName

/**
 * Every parameter defaults to null, so an instance can be built with only the fields needed.
 */
data class NotificationBodyDto(
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("ids")
    val ids: List<Int>? = null,
    @SerializedName("feed_id")
    val feedId: Int? = null,
    @SerializedName("reaction_emoji")
    val reactionEmoji: String? = null,
    @SerializedName("type")
    val type: String? = null
)
