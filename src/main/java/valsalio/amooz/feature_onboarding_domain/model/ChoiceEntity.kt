/*
 * Holds one selectable choice; every property is nullable and may be absent.
 */
package valsalio.amooz.feature_onboarding_domain.model

data class ChoiceEntity(
    val icon: String?,
    val id: Int?,
    val label: String?,
    val slug: String?,
)
