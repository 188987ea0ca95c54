/*
 * Like and dislike counts plus the viewer's own reaction flags, all nullable.
 */
package valsalio.amooz.feature_explore_domain.model

data class ReactionsEntity(
    val likes: Int?,
    val dislikes: Int?,
    val viewerLiked: Boolean?,
    val viewerDisliked: Boolean?
)
