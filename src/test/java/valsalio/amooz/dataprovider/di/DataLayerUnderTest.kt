package valsalio.amooz.dataprovider.di

import android.app.Application
import com.webengage.sdk.android.WebEngage
import retrofit2.Retrofit
import valsalio.amooz.BuildConfig
import valsalio.amooz.common.EventTrackerImpl
import valsalio.amooz.dataprovider.AppBuildConfigDP
import valsalio.amooz.dataprovider.HttpUnauthorizedImpl
import valsalio.amooz.dataprovider.data_source.db.LocalRegisterDataSourceImpl
import valsalio.amooz.dataprovider.data_source.retrofit.RemoteTimeDataSourceImpl
import valsalio.amooz.dataprovider.db.CashDatabases
import valsalio.amooz.dataprovider.interceptors.AuthenticationInter
import valsalio.amooz.dataprovider.interceptors.ChuckerInterceptorApp
import valsalio.amooz.dataprovider.interceptors.ErrorLoggingInterceptor
import valsalio.amooz.dataprovider.interceptors.OkHttpHeaders
import valsalio.amooz.dataprovider.repository.AppStateRepositoryImpl
import valsalio.amooz.dataprovider.repository.DateProviderImpl
import valsalio.amooz.dataprovider.repository.UserTokenDataProviderImpl

/**
 * The data layer's shared pieces built by calling the @Provides functions of DataBaseModule,
 * OkHttpModule and NetworkModule, as the app's Dagger graph does, on the given base URL.
 */
class DataLayerUnderTest(val app: Application, baseUrl: String) {
    val config = AppBuildConfigDP(
        BuildConfig.DEBUG, BuildConfig.APPLICATION_ID, BuildConfig.BUILD_TYPE, BuildConfig.VERSION_NAME,
        BuildConfig.VERSION_CODE, BuildConfig.FLAVOR, BuildConfig.API_KEY, BuildConfig.CHECK_FOR_DIRECT_PAY_SAFETY,
        BuildConfig.ALLOW_SESSION_REPLAY, BuildConfig.API_TYPE, BuildConfig.IS_PRODUCTION, BuildConfig.IS_PRODUCTION_API,
        BuildConfig.MARKET, baseUrl, "", BuildConfig.WEBSITE_ID, BuildConfig.INVITED_LINK, BuildConfig.IS_CAFFE
    )
    val db: CashDatabases = DataBaseModule.provideCashDatabase(app)
    val register = LocalRegisterDataSourceImpl(
        DataBaseModule.provideUserDao(db), DataBaseModule.provideStudentProfileDataDao(db)
    )
    val retrofit: Retrofit = NetworkModule.provideRetrofit(
        config,
        NetworkModule.provideGson(),
        OkHttpModule.provideClient(
            OkHttpModule.provideLoggingInterceptor(config),
            ErrorLoggingInterceptor(EventTrackerImpl(WebEngage.get().analytics())),
            OkHttpHeaders(app, config),
            AuthenticationInter(UserTokenDataProviderImpl(register, config), config, HttpUnauthorizedImpl(register)),
            ChuckerInterceptorApp(app),
        )
    )
    val date = DateProviderImpl(RemoteTimeDataSourceImpl(NetworkModule.provideSettingsApi(retrofit)))
    val appState = AppStateRepositoryImpl(DataBaseModule.provideAppStateDao(db), date)

    /** A class of the layer from its @Inject constructor: [given] values first, else DataBaseModule's DAO. */
    fun <T> build(cls: Class<T>, vararg given: Any): T {
        val ctor = cls.declaredConstructors.maxBy { it.parameterCount }
        val args = ctor.parameterTypes.map { type ->
            given.firstOrNull { type.isInstance(it) } ?: DataBaseModule::class.java.methods
                .first { it.returnType == type && it.parameterCount == 1 }.invoke(DataBaseModule, db)
        }
        @Suppress("UNCHECKED_CAST")
        return ctor.newInstance(*args.toTypedArray()) as T
    }
}
