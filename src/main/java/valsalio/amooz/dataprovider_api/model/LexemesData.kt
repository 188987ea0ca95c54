/*
 * Not a data class, so equality and hashing are by identity.
 */
package valsalio.amooz.dataprovider_api.model

class LexemesData(
    val id: Int,
    val type: String,
    val text: String
)
