/*
 * Holds transcript text with its type, attached hints and styled ranges.
 */
package valsalio.amooz.feature_question.model

import valsalio.amooz.feature_shared.model.HintsModel

data class TranscriptModel(
    val content: String,
    val type: String,
    val hints: List<HintsModel>,
    val styling: List<StylingModel>,
)
