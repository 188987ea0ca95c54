/*
 * Table cell with a column span and optional text; both fields are mutable vars.
 */
package valsalio.amooz.feature_tips_domain.model

data class HintRowEntity(
    var colspan: Int,
    var hint_text: String?,
)
