/*
 * Carries a mutable checksum as the only field of a settings request.
 */
package valsalio.amooz.dataprovider_api.model

data class SettingsBaseRequest (
    var checksum: Long,
)
