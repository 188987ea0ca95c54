/*
 * Wraps a single non-null integer id in a data class.
 */
package valsalio.amooz.feature_competition_domain.model

data class ProfileIdDto(
    val id: Int
)
