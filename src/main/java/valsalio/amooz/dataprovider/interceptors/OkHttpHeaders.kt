/*
 * Adds app-identity headers to every outgoing request. Requests whose URL has an exact "auth" path
 * segment also get device and carrier headers. The carrier name is read from TelephonyManager on
 * every request. An empty name is replaced by WI-FI.
 */
package valsalio.amooz.dataprovider.interceptors

import android.app.Application
import android.content.Context
import android.os.Build
import android.telephony.TelephonyManager
import javax.inject.Inject
import javax.inject.Singleton
import okhttp3.Interceptor
import okhttp3.Response
import valsalio.amooz.dataprovider.AppBuildConfigDP

@Singleton
class OkHttpHeaders @Inject constructor(
    private val application: Application,
    private val appBuildConfig: AppBuildConfigDP,
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder()

        // get operator
        val tm = application.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager

        var operator: String = tm.networkOperatorName

        // Substituting WI-FI means the carrier header is never sent empty.
        if (operator.isEmpty()) {
            operator = "WI-FI"
        }

        // add headers to every request
        request.addHeader("api-key", appBuildConfig.API_KEY)
        // Header values must be strings, so the numeric version code is converted.
        request.addHeader("app-version", appBuildConfig.VERSION_CODE.toString())
        request.addHeader("app-market", appBuildConfig.MARKET)
        request.addHeader("app-name", "zabanshenas")
        request.addHeader("app-platform", "android")

        // add headers to authenticationPage request
        if (chain.request().url.pathSegments.contains("auth")) {
            val manufacturer = Build.MANUFACTURER
            request.addHeader("manufacturer", manufacturer)

            val model = Build.MODEL
            request.addHeader("model", model)

            request.addHeader("operating_system", "Android ${Build.VERSION.RELEASE}")

            request.addHeader("carrier", operator)
        }

        // Only headers were added, so the URL and body reach the next interceptor unchanged.
        return chain.proceed(request.build())
    }
}
