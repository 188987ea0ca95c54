/*
 * Groups explanation cards under an optional title, and the card list defaults to empty.
 */
package valsalio.amooz.feature_competition_domain.model

data class ExplanationEntity(
    val explanationCarts: List<ExplanationCartEntity> = listOf<ExplanationCartEntity>(),
    val groupTitle: String? = null
)
