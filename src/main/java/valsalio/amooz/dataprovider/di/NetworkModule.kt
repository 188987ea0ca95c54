/*
 * Builds the HTTP layer: one Gson instance, two Retrofit clients that share the same base URL and
 * OkHttpClient, and the service proxies created from them. The unqualified Retrofit decodes with
 * Gson and backs every API here except LexemeCsvApi. LexemeCsvApi asks for the Retrofit named
 * "lexeme", whose only added converter is CsvConverterFactory. Using the @Singleton providers
 * requires a component annotated @Singleton.
 */
package valsalio.amooz.dataprovider.di

import com.google.gson.Gson
import com.google.gson.GsonBuilder

import dagger.Module
import dagger.Provides

import javax.inject.Named
import javax.inject.Singleton

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

import valsalio.amooz.dataprovider.AppBuildConfigDP
import valsalio.amooz.dataprovider.converterfactory.CsvConverterFactory
import valsalio.amooz.dataprovider.remote.AiApi
import valsalio.amooz.dataprovider.remote.CourseApi
import valsalio.amooz.dataprovider.remote.DictionaryApi
import valsalio.amooz.dataprovider.remote.ExploreApi
import valsalio.amooz.dataprovider.remote.LexemeApi
import valsalio.amooz.dataprovider.remote.LexemeCsvApi
import valsalio.amooz.dataprovider.remote.OnboardingApi
import valsalio.amooz.dataprovider.remote.RegisterApi
import valsalio.amooz.dataprovider.remote.SettingsApi
import valsalio.amooz.dataprovider.remote.ShopApi
import valsalio.amooz.dataprovider.remote.StudentApi
import valsalio.amooz.dataprovider.remote.StudentFeedApi
import valsalio.amooz.dataprovider.remote.SyncApi
import valsalio.amooz.dataprovider.remote.UserProfileApi

@Module
object NetworkModule {

    @Provides
    @Singleton
    fun provideGson(): Gson {
        // Lenient mode lets Gson accept JSON that strict parsing rejects, such as unquoted names
        // or single-quoted strings, instead of throwing.
        return GsonBuilder().setLenient().create()
    }

    @Provides
    @Singleton
    fun provideRetrofit(
        buildConfig: AppBuildConfigDP,
        gson: Gson,
        client: OkHttpClient
    ): Retrofit {
        // Retrofit throws IllegalArgumentException at build time if the base URL has a path that
        // does not end with a slash. The injected OkHttpClient carries its interceptors and
        // timeouts to every API created from this instance.
        return Retrofit.Builder().baseUrl(buildConfig.BASE_URL)
            .addConverterFactory(
                GsonConverterFactory.create(gson)
            )
            .client(client)
            .build()
    }

    /**
     * Both providers return Retrofit, so without the "lexeme" qualifier Dagger would report a
     * duplicate binding for that type.
     */
    @Provides
    @Named(value = "lexeme")
    @Singleton
    fun provideLexemeRetrofit(
        buildConfig: AppBuildConfigDP,
        client: OkHttpClient
    ): Retrofit {
        // With no Gson converter here, a body or return type that neither CsvConverterFactory nor
        // Retrofit's built-in converters handle fails when that API method is first used.
        return Retrofit.Builder().baseUrl(buildConfig.BASE_URL)
            .addConverterFactory(
                CsvConverterFactory.create()
            )
            .client(client)
            .build()
    }

    @Provides
    @Singleton
    fun provideCourseApi(retrofit: Retrofit): CourseApi {
        return retrofit.create(CourseApi::class.java)
    }

    @Provides
    @Singleton
    fun provideShopApi(retrofit: Retrofit): ShopApi {
        return retrofit.create(ShopApi::class.java)
    }

    @Provides
    @Singleton
    fun provideRegisterApi(retrofit: Retrofit): RegisterApi {
        return retrofit.create(RegisterApi::class.java)
    }

    @Provides
    @Singleton
    fun provideSyncApi(retrofit: Retrofit): SyncApi {
        return retrofit.create(SyncApi::class.java)
    }

    @Provides
    @Singleton
    fun provideSettingsApi(retrofit: Retrofit): SettingsApi {
        return retrofit.create(SettingsApi::class.java)
    }

    @Provides
    @Singleton
    fun provideStudentApi(retrofit: Retrofit): StudentApi {
        return retrofit.create(StudentApi::class.java)
    }

    @Provides
    @Singleton
    fun provideStudentFeedApi(retrofit: Retrofit): StudentFeedApi {
        return retrofit.create(StudentFeedApi::class.java)
    }

    @Provides
    @Singleton
    fun provideUserProfileApi(retrofit: Retrofit): UserProfileApi {
        return retrofit.create(UserProfileApi::class.java)
    }

    @Provides
    fun provideOnboardingApi(retrofit: Retrofit): OnboardingApi {
        return retrofit.create(OnboardingApi::class.java)
    }

    @Provides
    fun provideExploreApi(retrofit: Retrofit): ExploreApi {
        return retrofit.create(ExploreApi::class.java)
    }


    @Provides
    fun provideLexemeCsvApi(@Named(value = "lexeme") retrofit: Retrofit): LexemeCsvApi {
        return retrofit.create(LexemeCsvApi::class.java)
    }
    /**
     * Unlike LexemeCsvApi just above, LexemeApi is created from the Gson-backed Retrofit, so its
     * responses are decoded as JSON.
     */
    @Provides
    @Singleton
    fun provideLexemeApi(retrofit: Retrofit): LexemeApi {
        return retrofit.create(LexemeApi::class.java)
    }

    @Provides
    fun provideDictionaryApi(retrofit: Retrofit): DictionaryApi {
        return retrofit.create(DictionaryApi::class.java)
    }
    @Provides
    fun provideAiApi(retrofit: Retrofit): AiApi {
        return retrofit.create(AiApi::class.java)
    }
}
