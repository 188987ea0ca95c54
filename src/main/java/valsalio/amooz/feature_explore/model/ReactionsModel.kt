/*
 * Holds like and dislike counts plus whether the viewer chose either, all nullable.
 */
package valsalio.amooz.feature_explore.model

data class ReactionsModel(
    val likes: Int?,
    val dislikes: Int?,
    val viewerLiked: Boolean?,
    val viewerDisliked: Boolean?
)
