/*
 * Data holder pairing a string value with its updated_at string.
 */
package valsalio.amooz.dataprovider.model

data class RemoteConfig(
    val updated_at: String,
    val value: String
)
