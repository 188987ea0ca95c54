/*
 * Holds four nullable strings with no defaults, so callers must pass each one.
 */
package valsalio.amooz.feature_competition_domain.model

data class ServerExceptionMessageEntity(
    val faMessage: String?,
    val field: String?,
    val message: String?,
    val type: String?
)
