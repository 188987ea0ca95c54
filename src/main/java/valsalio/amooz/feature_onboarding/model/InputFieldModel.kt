/*
 * Holds one input field's nullable display data for an onboarding step.
 */
package valsalio.amooz.feature_onboarding.model

data class InputFieldModel(
    val icon: String?,
    val id: Int?,
    val inputType: String?,
    val label: String?,
    val slug: String?
)
