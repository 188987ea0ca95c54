/*
 * Data-layer countdown value, turned into the domain type by toOtpRemaining.
 */
package valsalio.amooz.feature_registration_data.model

data class OtpRemainingDto(
    val remaining_seconds: Int,
)
