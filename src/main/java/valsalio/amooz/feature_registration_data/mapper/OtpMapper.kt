/*
 * Converts the data-layer countdown DTO into the domain OtpRemaining, copying remaining_seconds
 * unchanged.
 */
package valsalio.amooz.feature_registration_data.mapper

import valsalio.amooz.feature_registration_data.model.OtpRemainingDto
import valsalio.amooz.feature_registration_domain.model.OtpRemaining

fun OtpRemainingDto.toOtpRemaining(): OtpRemaining {
    return OtpRemaining(
        remaining_seconds = remaining_seconds,
    )
}
