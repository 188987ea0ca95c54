/*
 * Writes a value to Logcat and can also report it to Sentry. Throwables, Strings and anything else
 * each take their own branch, and the LogType chooses between Log.i and Log.e.
 */
package valsalio.amooz.common_data

import android.util.Log
import io.sentry.Hint
import io.sentry.Sentry

fun Any.log(
    logData: Any?,
    sendReport: Boolean = false,
    tag: String? = null,
    additionalData: String? = null,
    logType: LogType = LogType.Info,
    debugOnly: Boolean = false
) {
    // Without a tag, the receiver's simple class name is used.
    val tempTag = tag ?: this.javaClass.simpleName
    if (debugOnly) return
    if (logData is Throwable) {
        logData.printStackTrace()
        // additionalData takes priority over the exception message. If both are null, nothing
        // reaches Logcat, though a report is still sent.
        val msg = additionalData ?: logData.message
        if (msg != null) {
            when (logType) {
                LogType.Info -> Log.i(tempTag, msg)
                LogType.Error -> Log.e(tempTag, msg)
            }
        }
        if (sendReport) {
            val hint = Hint()
            // The hint is keyed by the tag, and its value may be null.
            hint[tempTag] = additionalData
            Sentry.captureException(logData, hint)
        }
    } else if (logData is String) {
        when (logType) {
            LogType.Info -> Log.i(tempTag, logData)
            LogType.Error -> Log.e(tempTag, logData)
        }
        if (sendReport) {
            Sentry.captureMessage(logData)
        }
    } else {
        when (logType) {
            LogType.Info -> Log.i(tempTag, logData.toString())
            LogType.Error -> Log.e(tempTag, logData.toString())
        }
        if (sendReport) {
            Sentry.captureMessage(logData.toString())
        }
    }
}
