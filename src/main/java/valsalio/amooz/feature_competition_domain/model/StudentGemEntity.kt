/*
 * Wraps a nullable integer gem value that is null when omitted.
 */
package valsalio.amooz.feature_competition_domain.model

data class StudentGemEntity(
    val gem: Int? = null
)
