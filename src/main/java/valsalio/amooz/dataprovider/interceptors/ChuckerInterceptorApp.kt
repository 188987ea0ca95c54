/*
 * Creates a Chucker HTTP-inspection interceptor tied to the Application. Each invoke() call builds
 * a fresh ChuckerInterceptor.
 */
package valsalio.amooz.dataprovider.interceptors

import android.app.Application
import com.chuckerteam.chucker.api.ChuckerInterceptor
import javax.inject.Inject
import javax.inject.Singleton
import okhttp3.Interceptor

@Singleton
class ChuckerInterceptorApp @Inject constructor(private val application: Application) {
    operator fun invoke(): Interceptor {
        return ChuckerInterceptor.Builder(application).build()
    }
}
