/*
 * Adapts SMS receiver OTP callbacks to a plain lambda, forwarding each received code unchanged.
 */
package valsalio.amooz.main.presentation

import valsalio.amooz.core.service.SMSReceiver

internal class OtpSmsReceiver(
    private val otpAction: (String) -> Unit,
) : SMSReceiver.OTPReceiveListener {
    override fun onOTPReceived(otp: String) {
        otp?.let(otpAction)
    }
}
