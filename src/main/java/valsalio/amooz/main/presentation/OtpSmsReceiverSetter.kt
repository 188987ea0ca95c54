/*
 * Exposes the activity's OTP SMS receiver setup as a function value that takes the callback
 * receiving a String.
 */
package valsalio.amooz.main.presentation

internal class OtpSmsReceiverSetter(
    private val activity: MainActivity,
) : ((String) -> Unit) -> Unit {

    override fun invoke(setCallback: (String) -> Unit) {
        activity.setOtpSMSReceiver(setCallback)
    }
}
