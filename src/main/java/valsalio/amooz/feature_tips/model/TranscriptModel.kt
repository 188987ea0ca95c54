/*
 * Pairs a text string with immutable lists of HintsModel and StylingModel entries and an optional
 * type string.
 */
package valsalio.amooz.feature_tips.model

import kotlinx.collections.immutable.ImmutableList
import valsalio.amooz.feature_shared.model.HintsModel

data class TranscriptModel(
    val content: String,
    val hints: ImmutableList<HintsModel>,
    val styling: ImmutableList<StylingModel>,
    val type: String?
)
