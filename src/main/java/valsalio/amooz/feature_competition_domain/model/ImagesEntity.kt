/*
 * Holds three optional image strings, each defaulting to null when absent.
 */
package valsalio.amooz.feature_competition_domain.model

data class ImagesEntity(
    val mascot: String? = null,
    val reactionThumbnail: String? = null,
    val wideBanner: String? = null,
)
