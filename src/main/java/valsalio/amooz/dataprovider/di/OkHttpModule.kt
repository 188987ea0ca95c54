/*
 * Builds the single shared OkHttpClient for the Dagger graph. provideLoggingInterceptor feeds
 * provideClient, which also takes the injected error, token, header and Chucker interceptors.
 * OkHttp runs application interceptors in the order they are added. So the error logger wraps the
 * whole chain and sees every failure. The body logger prints requests before the Authorization and
 * api-key headers are added further down. Only Chucker, added last, sees the fully decorated
 * request.
 */
package valsalio.amooz.dataprovider.di

import dagger.Module
import dagger.Provides
import java.util.concurrent.TimeUnit
import javax.inject.Singleton
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import valsalio.amooz.dataprovider.AppBuildConfigDP
import valsalio.amooz.dataprovider.interceptors.AuthenticationInter
import valsalio.amooz.dataprovider.interceptors.ChuckerInterceptorApp
import valsalio.amooz.dataprovider.interceptors.ErrorLoggingInterceptor
import valsalio.amooz.dataprovider.interceptors.OkHttpHeaders

@Module
object OkHttpModule {
    @Provides
    @Singleton
    fun provideLoggingInterceptor(appBuildConfig: AppBuildConfigDP): HttpLoggingInterceptor {
        return HttpLoggingInterceptor().apply {
            // Outside production, BODY logs headers and full request and response bodies. In
            // production, NONE turns logging off completely.
            level =
                if (!appBuildConfig.IS_PRODUCTION) {
                    HttpLoggingInterceptor.Level.BODY
                } else {
                    HttpLoggingInterceptor.Level.NONE
                }
        }
    }

    /**
     * Both timeouts are 20 seconds. The order of the addInterceptor calls is significant.
     * chuckerInterceptorApp() is invoked once here, and because this client is a singleton, one
     * ChuckerInterceptor instance is reused for the app's lifetime.
     */
    @Singleton
    @Provides
    fun provideClient(
        loggingInterceptor: HttpLoggingInterceptor,
        errorLoggingInterceptor: ErrorLoggingInterceptor,
        defaultHeaders: OkHttpHeaders,
        userTokenProvider: AuthenticationInter,
        chuckerInterceptorApp: ChuckerInterceptorApp,
    ): OkHttpClient =
        OkHttpClient
            .Builder()
            .readTimeout(20, TimeUnit.SECONDS)
            .connectTimeout(20, TimeUnit.SECONDS)
            .addInterceptor(errorLoggingInterceptor)
            .addInterceptor(loggingInterceptor)
            .addInterceptor(userTokenProvider)
            .addInterceptor(defaultHeaders)
            .addInterceptor(chuckerInterceptorApp())
            .build()
}
