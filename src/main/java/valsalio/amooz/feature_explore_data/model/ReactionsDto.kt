/*
 * Like and dislike counts plus the viewer's own two flags, all nullable, bound to JSON keys
 * through Gson.
 */
package valsalio.amooz.feature_explore_data.model

import com.google.gson.annotations.SerializedName

data class ReactionsDto(
    @SerializedName("likes") val likes: Int?,
    @SerializedName("dislikes") val dislikes: Int?,
    @SerializedName("viewer_liked") val viewerLiked: Boolean?,
    @SerializedName("viewer_disliked") val viewerDisliked: Boolean?
)
