/*
 * Pairs a tip's title with its content blocks, both defaulting to empty.
 */
package valsalio.amooz.feature_tips_domain.model

data class TipsEntity(
    val title: String? = "",
    val content: List<TipEntity> = emptyList()
)
