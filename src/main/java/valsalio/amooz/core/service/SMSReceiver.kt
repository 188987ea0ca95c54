/*
 * Listens for SMS Retriever broadcasts and passes the first run of digits in a retrieved message
 * to a registered listener. The listener is set through setOTPListener. The broadcast is ignored
 * when no listener is set, the status is not success, the message is missing or it has no digits.
 */
package valsalio.amooz.core.service

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import java.util.regex.Pattern

class SMSReceiver : BroadcastReceiver() {

    /**
     * Null until setOTPListener is called; it is checked on every broadcast.
     */
    private var otpListener: OTPReceiveListener? = null


    fun setOTPListener(otpListener: OTPReceiveListener?) {
        this.otpListener = otpListener
    }

    override fun onReceive(context: Context, intent: Intent) {
        if (SmsRetriever.SMS_RETRIEVED_ACTION == intent.action) {
            val extras = intent.extras
            val status = extras?.get(SmsRetriever.EXTRA_STATUS) as Status?
            val statusCode = status?.statusCode
            if (statusCode == CommonStatusCodes.SUCCESS) {
                val message = extras?.getString(SmsRetriever.EXTRA_SMS_MESSAGE)
                message?.let {
                    // Only the first match is reported: "Code 48213 expires in 5 minutes" yields
                    // "48213", but a message with an earlier number yields that number instead.
                    val pattern = Pattern.compile("\\d+")
                    val matcher = pattern.matcher(message)
                    if (matcher.find()) {
                        otpListener?.onOTPReceived(matcher.group())
                    }
                }

            }
        }
    }

    interface OTPReceiveListener {
        fun onOTPReceived(otp: String)
    }
}
