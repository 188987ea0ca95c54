/*
 * Holds a question's id, rank and answer; all three may be null.
 */
package valsalio.amooz.feature_onboarding.model

internal data class QuestionModel(
    val id: Int?,
    val rank: Int?,
    val answer: Boolean?,
)
