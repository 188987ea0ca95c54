/*
 * Reports failed HTTP calls to EventTracker without altering them. Non-2xx responses are logged
 * with their status code and returned unchanged. Exceptions are classified into a short error
 * label, logged, then rethrown, so callers still see the original failure. Each report carries the
 * URL, the label or code, the start time, and the elapsed milliseconds.
 */
package valsalio.amooz.dataprovider.interceptors

import java.net.ConnectException
import java.net.SocketTimeoutException
import javax.inject.Inject
import javax.inject.Singleton
import okhttp3.Interceptor
import okhttp3.Response
import valsalio.amooz.common_domain.EventTracker

@Singleton
class ErrorLoggingInterceptor @Inject constructor(
    private val eventTracker: EventTracker,
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val url = request.url.toString()
        // Captured before proceed, so the duration covers everything downstream, including later
        // interceptors and network time.
        val startTime = System.currentTimeMillis()

        return try {
            val response = chain.proceed(request)
            // isSuccessful is true only for codes 200 to 299, so a 304 or 401 is logged too.
            if (!response.isSuccessful) {
                logError(url, response.code.toString(), startTime)
            }
            response
        } catch (e: Exception) {
            val errorType =
                when (e) {
                    is SocketTimeoutException -> {
                        // The label depends on the exception message text. "Read" gives
                        // readTimeout, and "Write" gives writeTimeout. Anything else, including a
                        // null message, gives connectTimeout.
                        when {
                            e.message?.contains("Read") == true -> {
                                "readTimeout"
                            }

                            e.message?.contains("Write") == true -> {
                                "writeTimeout"
                            }

                            else -> {
                                "connectTimeout"
                            }
                        }
                    }

                    is ConnectException -> {
                        "connectTimeout"
                    }

                    else -> {
                        "IOError:${e.message}"
                    }
                }

            // For exceptions outside the two listed types, a null message produces the label
            // "IOError:null" through string templating.
            logError(url, errorType, startTime)
            // Rethrows the original exception object, so its type and stack reach the caller
            // unchanged.
            throw e
        }
    }

    private fun logError(
        url: String,
        errorCode: String,
        startTime: Long,
    ) {
        // For example, start 1000 and end 21000 give a reported duration of 20000 ms.
        val endTime = System.currentTimeMillis()
        eventTracker.trackFailedRequest(
            url,
            errorCode,
            startTime,
            endTime - startTime,
        )
    }
}
