/*
 * Holds one selectable level's nullable display data, mapped from LevelEntity.
 */
package valsalio.amooz.feature_onboarding.model

data class LevelModel(
    val description: String?,
    val id: Int?,
    val image: String?,
    val selfEvaluation: Int?,
    val title: String?,
    val course: Int?
)
