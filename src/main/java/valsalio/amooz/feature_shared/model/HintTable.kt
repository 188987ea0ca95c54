/*
 * Holds a hint's column headers, rows of spanned cells and optional pronunciation.
 */
package valsalio.amooz.feature_shared.model

data class HintTable(
    var headers: List<String> = mutableListOf(),
    var rows: List<MutableList<HintTableRows>> = mutableListOf(),
    val pronunciation: PronunciationModel?
)
