/*
 * Server error message in which all four fields, including type, are nullable.
 */
package valsalio.amooz.common.model

data class ServerExceptionMessageModel(
    val faMessage: String?,
    val field: String?,
    val message: String?,
    val type: ServerExceptionMessageTypeModel?
)
