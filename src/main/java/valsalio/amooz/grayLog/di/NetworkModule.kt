/*
 * Builds the Retrofit stack for GrayLogApi: a lenient Gson and an OkHttpClient, both qualified
 * @Named("GrayLog"), feed one Retrofit whose generated proxy implements GrayLogApi. The qualifier
 * keeps these bindings apart from any other Gson, OkHttpClient or Retrofit in the singleton
 * component.
 */
package valsalio.amooz.grayLog.di

import com.google.gson.Gson
import com.google.gson.GsonBuilder

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import javax.inject.Named
import javax.inject.Singleton

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

import valsalio.amooz.BuildConfig
import valsalio.amooz.grayLog.remote.GrayLogApi

@Module
@InstallIn(SingletonComponent::class)
object NetworkModule {

    @Named("GrayLog")
    @Provides
    @Singleton
    fun provideGson(): Gson {
        // setLenient lets Gson accept loosely formed JSON, such as unquoted names, instead of
        // throwing.
        return GsonBuilder().setLenient().create()
    }

    @Named("GrayLog")
    @Provides
    @Singleton
    fun provideRetrofit(
        @Named("GrayLog") gson: Gson,
        @Named("GrayLog") client: OkHttpClient,
    ): Retrofit {
        // Retrofit rejects a base URL whose path does not end with '/', so BASE_URL must keep that
        // trailing slash.
        return Retrofit.Builder().baseUrl(BuildConfig.BASE_URL)
            .addConverterFactory(GsonConverterFactory.create(gson)).client(client).build()
    }

    @Provides
    @Singleton
    fun provideGrayLogApi(@Named("GrayLog") retrofit: Retrofit): GrayLogApi {
        return retrofit.create(GrayLogApi::class.java)
    }

}
