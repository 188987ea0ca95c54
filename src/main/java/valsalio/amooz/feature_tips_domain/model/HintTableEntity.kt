/*
 * Header strings plus rows, each a list of cells; pronunciation may be null.
 */
package valsalio.amooz.feature_tips_domain.model

data class HintTableEntity(
    var headers: List<String>,
    var rows: List<List<HintRowEntity>>,
    val pronunciation: PronunciationEntity?,
)
