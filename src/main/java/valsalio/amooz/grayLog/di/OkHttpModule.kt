/*
 * Provides the singleton OkHttpClient named GrayLog that NetworkModule hands to Retrofit.
 */
package valsalio.amooz.grayLog.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import java.util.concurrent.TimeUnit

import javax.inject.Named
import javax.inject.Singleton

import okhttp3.OkHttpClient

import valsalio.amooz.dataprovider.interceptors.ChuckerInterceptorApp

@Module
@InstallIn(SingletonComponent::class)
object OkHttpModule {

    @Named("GrayLog")
    @Provides
    @Singleton
    fun provideClient(
        chuckerInterceptor: ChuckerInterceptorApp,
    ): OkHttpClient {
        // Reads and connects each time out after 20 seconds; addInterceptor registers the
        // interceptor returned by invoke() as an application interceptor, which runs once per
        // call.
        return OkHttpClient
            .Builder()
            .readTimeout(20L, TimeUnit.SECONDS)
            .connectTimeout(20L, TimeUnit.SECONDS)
            .addInterceptor(chuckerInterceptor.invoke())
            .build()
    }
}
