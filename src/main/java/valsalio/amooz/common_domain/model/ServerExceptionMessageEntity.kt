/*
 * Carries four nullable text fields describing one server error; any may be missing.
 */
package valsalio.amooz.common_domain.model

data class ServerExceptionMessageEntity(
    val faMessage: String?,
    val field: String?,
    val message: String?,
    val type: String?
)
