/*
 * Writes logData to Android Logcat at Info or Error level and, when sendReport is set, also sends
 * it to Sentry. The tag defaults to the receiver's simple class name. A Throwable goes to Sentry
 * as an exception. A String goes as a message, or as an exception wrapped in Error when message is
 * given. Any other value goes as its toString text.
 */
package valsalio.amooz.log

import android.util.Log
import io.sentry.Hint
import io.sentry.Sentry

fun Any.log(
    logData: Any?,
    sendReport: Boolean = false,
    tag: String? = null,
    message: String? = null,
    logType: LogType = LogType.Info,
    debugOnly: Boolean = false,
) {
    // For example, calling from a MainActivity instance without a tag gives the tag
    // "MainActivity".
    val tagName = tag ?: this.javaClass.simpleName
    if (debugOnly)
        return
    else {
        when (logData) {
            is Throwable -> {
                // The stack trace always prints, but the Logcat line below is written only if
                // message or the throwable's own message is non-null, with message preferred.
                logData.printStackTrace()
                (message ?: logData.message)?.let {
                    when (logType) {
                        LogType.Info -> Log.i(tagName, it)
                        LogType.Error -> Log.e(tagName, it)
                    }
                }
                // The Hint stores message under the key tagName.
                if (sendReport)
                    Sentry.captureException(
                        logData, Hint().apply {
                            set(tagName, message)
                        }
                    )
            }

            is String -> {
                when (logType) {
                    LogType.Info -> Log.i(tagName, logData)
                    LogType.Error -> Log.e(tagName, logData)
                }
                if (sendReport) {
                    // With a message, the String is wrapped in Error so the message can go into a
                    // hint; otherwise Sentry gets a plain message event.
                    if (message != null) {
                        Sentry.captureException(
                            Error(logData),
                            Hint().apply {
                                set(tagName, message)
                            }
                        )
                    } else {
                        Sentry.captureMessage(logData)
                    }
                }
            }

            else -> {
                when (logType) {
                    LogType.Info -> Log.i(tagName, logData.toString())
                    LogType.Error -> Log.e(tagName, logData.toString())
                }
                if (sendReport) {
                    // message is ignored for values that are neither String nor Throwable.
                    Sentry.captureMessage(logData.toString())
                }
            }

        }
    }
}
