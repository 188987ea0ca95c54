/*
 * Interceptor that attaches the stored user token as the Authorization header and watches
 * responses for 401. The token is fetched synchronously on OkHttp's calling thread before the
 * request is forwarded. After the response arrives, a lock-guarded timestamp decides whether
 * HttpUnauthorized is notified. Reports are throttled to one per five seconds, and only requests
 * that carried a token are reported. That timestamp is the only state shared across concurrent
 * calls.
 */
package valsalio.amooz.dataprovider.interceptors

import android.util.Log
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response
import valsalio.amooz.common_domain.extension.getTrackTag
import valsalio.amooz.dataprovider.AppBuildConfigDP
import valsalio.amooz.dataprovider_api.HttpUnauthorized
import valsalio.amooz.dataprovider_api.repository.UserTokenDataProvider

@Singleton
class AuthenticationInter @Inject constructor(
    private val db: UserTokenDataProvider,
    private val appBuildConfig: AppBuildConfigDP,
    private val httpUnauthorized: HttpUnauthorized,
) : Interceptor {
    /**
     * Epoch millis of the last reported 401. Its starting value is 0, so the first qualifying 401
     * always passes, since now minus 0 is far above 5000.
     */
    var lastUnauthorizedCalledTome: Long = 0
    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()

        // runBlocking blocks this OkHttp thread until the suspend lookup returns. A null result
        // means no Authorization header is sent.
        val registeredUser =
            runBlocking {
                val trackTag = getTrackTag()
                db.getRegisteredUser(trackTag)
            }
        if (!appBuildConfig.IS_PRODUCTION) {
            Log.i("token", "intercept: hasToken=${registeredUser != null}")
        }

        registeredUser?.let {
            // The stored value is sent exactly as returned, with no prefix added here.
            builder.addHeader("Authorization", it)
        }

        try {
            val response = chain.proceed(builder.build())

            // The check and the update happen in one synchronized block, so two simultaneous 401s
            // cannot both pass. Example: last=3000 and a 401 at 10000 gives 7000 > 5000, so it is
            // reported and last becomes 10000. A 401 at 12000 gives 2000, so it is skipped.
            val shouldReport = synchronized(this) {
                val now = System.currentTimeMillis()
                val timeSinceLastCall = now - lastUnauthorizedCalledTome

                // report unauthorized responses at most once every 5 seconds
                if (response.code == 401 && timeSinceLastCall > 5000 && registeredUser != null) {
                    lastUnauthorizedCalledTome = now
                    true
                } else {
                    false
                }
            }
            if (shouldReport) {
                // Called outside the lock, so the callback never runs while holding this
                // interceptor's monitor.
                httpUnauthorized.onUnauthorizedDetected()
            }
            return response
        } catch (e: Exception) {
            throw e.fillInStackTrace()
        }
    }
}
