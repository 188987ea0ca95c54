/*
 * Supplies one named, singleton OkHttpClient for download code, kept apart from any other client
 * by its qualifier.
 */
package valsalio.amooz.common_data.di

import dagger.Module
import dagger.Provides
import java.util.concurrent.TimeUnit
import javax.inject.Named
import javax.inject.Singleton
import okhttp3.OkHttpClient

@Module
object DownloaderModule {
    @Singleton
    @Provides
    @Named("DownloaderManagerClient")
    fun provideDownloaderClient(): OkHttpClient =
        OkHttpClient.Builder()
            .readTimeout(10, TimeUnit.SECONDS)
            .connectTimeout(10, TimeUnit.SECONDS)
            .cache(null)
            .followRedirects(true)
            .followSslRedirects(true)
            .retryOnConnectionFailure(false)
            .fastFallback(true)
            .build()
}
