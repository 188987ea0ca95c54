/*
 * Describes one level; every property is nullable and may be absent.
 */
package valsalio.amooz.feature_onboarding_domain.model

data class LevelEntity(
    val description: String?,
    val id: Int?,
    val image: String?,
    val selfEvaluation: Int?,
    val title: String?,
    val course: Int?,
)
