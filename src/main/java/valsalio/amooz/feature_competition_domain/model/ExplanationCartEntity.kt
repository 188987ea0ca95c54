/*
 * Holds one explanation card, whose description and thumbnail both default to null.
 */
package valsalio.amooz.feature_competition_domain.model

data class ExplanationCartEntity(
    val description: String? = null,
    val thumbnail: String? = null
)
