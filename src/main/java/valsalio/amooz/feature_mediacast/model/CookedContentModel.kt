/*
 * Pairs an optional image with an optional timed sentence as one content entry.
 */
package valsalio.amooz.feature_mediacast.model

data class CookedContentModel(
    val image: CookedImageModel?,
    val sentence: CookedSentenceModel?
)
