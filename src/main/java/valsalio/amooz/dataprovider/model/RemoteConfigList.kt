/*
 * Same shape as RemoteConfig: an updated_at string and a value string.
 */
package valsalio.amooz.dataprovider.model

data class RemoteConfigList(
    val updated_at: String,
    val value: String
)
