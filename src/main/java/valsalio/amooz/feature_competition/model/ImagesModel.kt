/*
 * Groups three optional image strings; each defaults to null, so any subset can be omitted.
 */
package valsalio.amooz.feature_competition.model

data class ImagesModel(
    val mascot: String? = null,
    val reactionThumbnail: String? = null,
    val wideBanner: String? = null
)
