/*
 * Request body pairing a settings payload with untyped updated data; either may be null.
 */
package valsalio.amooz.dataprovider_api.model

data class SettingsRequest(
    var settings: SettingsBaseRequest?,
    var updated_data: Any?
)
