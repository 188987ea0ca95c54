/*
 * Describes one input field; every property is nullable and may be absent.
 */
package valsalio.amooz.feature_onboarding_domain.model

data class InputFieldEntity(
    val icon: String?,
    val id: Int?,
    val inputType: String?,
    val label: String?,
    val slug: String?,
)
