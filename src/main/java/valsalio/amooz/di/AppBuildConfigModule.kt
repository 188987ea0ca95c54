/*
 * Copies the Gradle-generated BuildConfig constants into a singleton AppBuildConfig for the domain
 * layer. It then copies that object field by field into a singleton AppBuildConfigDP for the
 * data-provider layer. The second provider takes the first as its argument, so Dagger always
 * builds AppBuildConfig first and both objects carry the same values. A new build constant has to
 * be passed through both constructors to reach the data-provider side.
 */
package valsalio.amooz.di

import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import valsalio.amooz.BuildConfig
import valsalio.amooz.common_domain.AppBuildConfig
import valsalio.amooz.dataprovider.AppBuildConfigDP

@Module
object AppBuildConfigModule {
    @Provides
    @Singleton
    fun provideAppBuildConfig(): AppBuildConfig {
        // SMS_HASH_CODE is the one field not read from BuildConfig: IS_PRODUCTION picks between
        // two literals, so a production build gets the first and every other build the second.
        return AppBuildConfig(
            DEBUG = BuildConfig.DEBUG,
            BUILD_TYPE = BuildConfig.BUILD_TYPE,
            APPLICATION_ID = BuildConfig.APPLICATION_ID,
            VERSION_NAME = BuildConfig.VERSION_NAME,
            VERSION_CODE = BuildConfig.VERSION_CODE,
            FLAVOR = BuildConfig.FLAVOR,
            API_KEY = BuildConfig.API_KEY,
            CHECK_FOR_DIRECT_PAY_SAFETY = BuildConfig.CHECK_FOR_DIRECT_PAY_SAFETY,
            ALLOW_SESSION_REPLAY = BuildConfig.ALLOW_SESSION_REPLAY,
            API_TYPE = BuildConfig.API_TYPE,
            IS_PRODUCTION = BuildConfig.IS_PRODUCTION,
            IS_PRODUCTION_API = BuildConfig.IS_PRODUCTION_API,
            MARKET = BuildConfig.MARKET,
            BASE_URL = BuildConfig.BASE_URL,
            SMS_HASH_CODE = if (BuildConfig.IS_PRODUCTION ) "+f2esGDBI5F" else "B2dW5KweuZv",
            WEBSITE_ID  = BuildConfig.WEBSITE_ID,
            INVITED_LINK = BuildConfig.INVITED_LINK,
            IS_CAFFE = BuildConfig.IS_CAFFE,
        )
    }
    @Provides
    @Singleton
    fun provideAppBuildConfigDP(app : AppBuildConfig): AppBuildConfigDP {
        // Reads from the injected AppBuildConfig rather than from BuildConfig, so values derived
        // in the first provider, such as SMS_HASH_CODE, reach the data-provider layer unchanged.
        return AppBuildConfigDP(
            DEBUG = app.DEBUG,
            BUILD_TYPE = app.BUILD_TYPE,
            APPLICATION_ID = app.APPLICATION_ID,
            VERSION_NAME = app.VERSION_NAME,
            VERSION_CODE = app.VERSION_CODE,
            FLAVOR = app.FLAVOR,
            API_KEY = app.API_KEY,
            CHECK_FOR_DIRECT_PAY_SAFETY = app.CHECK_FOR_DIRECT_PAY_SAFETY,
            ALLOW_SESSION_REPLAY = app.ALLOW_SESSION_REPLAY,
            API_TYPE = app.API_TYPE,
            IS_PRODUCTION = app.IS_PRODUCTION,
            IS_PRODUCTION_API = app.IS_PRODUCTION_API,
            MARKET = app.MARKET,
            BASE_URL = app.BASE_URL,
            SMS_HASH_CODE = app.SMS_HASH_CODE,
            WEBSITE_ID  = app.WEBSITE_ID,
            INVITED_LINK = app.INVITED_LINK,
            IS_CAFFE = app.IS_CAFFE,
        )
    }
}
