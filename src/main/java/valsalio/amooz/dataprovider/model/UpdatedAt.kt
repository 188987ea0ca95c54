/*
 * Data holder carrying only an updated_at string.
 */
package valsalio.amooz.dataprovider.model

data class UpdatedAt(
    val updated_at: String
)
