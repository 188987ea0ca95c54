/*
 * Wires app-wide objects that connect Android, the WebEngage SDK and the domain interfaces:
 * resources, activity access, payment, utilities, sync, settings, connectivity, analytics and
 * notification handling. Most providers pass the Dagger-supplied Application to an implementation;
 * the others build on bindings from this or other modules, for example UtilProvider from
 * Validator, ResourceProvider, AppBuildConfig and the two app-state use cases. Coroutine scopes
 * arrive by qualifier: sync uses DefaultIOScope, connectivity uses the ApplicationScope created
 * here, and both notification classes use NotificationScope. NotificationHelper and
 * UserNotificationHandler are both inputs to the WebEngage notification callback.
 */
package valsalio.amooz.di

import android.app.Application
import com.webengage.sdk.android.Analytics
import com.webengage.sdk.android.WebEngage
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import valsalio.amooz.PaymentImpl
import valsalio.amooz.common.ActivityProvider
import valsalio.amooz.common.EventTrackerImpl
import valsalio.amooz.common.ResourceProviderImpl
import valsalio.amooz.common.UtilProviderProviderImpl
import valsalio.amooz.common.ValidatorImpl
import valsalio.amooz.common.util.imageCompressor.ImageCompressor
import valsalio.amooz.common_data.impl.AppSettingsRepositoryImpl
import valsalio.amooz.common_data.impl.NetworkConnectivityObserverImpl
import valsalio.amooz.common_data.impl.SyncRepositoryImpl
import valsalio.amooz.common_domain.AppBuildConfig
import valsalio.amooz.common_domain.EventTracker
import valsalio.amooz.common_domain.ResourceProvider
import valsalio.amooz.common_domain.UtilProvider
import valsalio.amooz.common_domain.Validator
import valsalio.amooz.common_domain.api.AppSettingsRepository
import valsalio.amooz.common_domain.api.NetworkConnectivityObserver
import valsalio.amooz.common_domain.api.SyncRepository
import valsalio.amooz.common_domain.payment.ShopPayment
import valsalio.amooz.common_domain.usecase.GetAppStateUseCase
import valsalio.amooz.common_domain.usecase.SetAppStateUseCase
import valsalio.amooz.common_domain.util.ApplicationScope
import valsalio.amooz.common_domain.util.DefaultIOScope
import valsalio.amooz.common_domain.util.NotificationScope
import valsalio.amooz.core.service.NotificationHelper
import valsalio.amooz.core.service.api.PushNotificationHandler
import valsalio.amooz.core.service.api.UserNotificationHandler
import valsalio.amooz.core.service.impl.PushNotificationHandlerImpl
import valsalio.amooz.core.service.impl.UserNotificationHandlerImpl
import valsalio.amooz.core.service.impl.WebEngageNotificationCallbackImpl
import valsalio.amooz.dataprovider_api.repository.ChallengesDataProvider
import valsalio.amooz.dataprovider_api.repository.CourseDataProvider
import valsalio.amooz.dataprovider_api.repository.SettingsDataProvider
import valsalio.amooz.dataprovider_api.repository.ShopDataProvider
import valsalio.amooz.dataprovider_api.repository.SyncDataProvider
import valsalio.amooz.dataprovider_api.repository.UserProfileDataProvider
import valsalio.amooz.feature_competition_domain.usecase.GetFriendlyQuestMessagesUseCase

@Module
object AppModule {
    /**
     * Built on the Application context, so this singleton holds no Activity and can live as long
     * as the process.
     */
    @Provides
    @Singleton
    fun providerResourceProvider(app:Application): ResourceProvider {
        return ResourceProviderImpl(app)
    }
    /**
     * Bound as its concrete class, so consumers inject ActivityProvider directly rather than an
     * interface.
     */
    @Provides
    @Singleton
    fun providerActivityProvider(app:Application): ActivityProvider {
        return ActivityProvider(app)
    }
    /**
     * The ShopPayment interface is backed by PaymentImpl, which is created once from the
     * Application.
     */
    @Provides
    @Singleton
    fun providerShopPayment(app:Application): ShopPayment {
        return PaymentImpl(app)
    }

    /**
     * Validator is unscoped, so this singleton keeps the one ValidatorImpl instance made for it
     * when it is first built.
     */
    @Provides
    @Singleton
    fun providerUtilProvider(app: Application,validator: Validator,resourceProvider: ResourceProvider,appBuildConfig: AppBuildConfig,getAppStateUseCase: GetAppStateUseCase,setAppStateUseCase: SetAppStateUseCase): UtilProvider {
        return UtilProviderProviderImpl(app,validator,resourceProvider,appBuildConfig,getAppStateUseCase,setAppStateUseCase)
    }
    @Provides
    fun providerValidator(): Validator {
        return ValidatorImpl()
    }
    /**
     * Takes five data providers plus the DefaultIOScope singleton from CoroutineModule. That scope
     * has a SupervisorJob and a logging handler, so a failing sync job does not cancel other jobs
     * in the scope.
     */
    @Provides
    @Singleton
    fun provideSyncRepository(
        syncLearning: SyncDataProvider,
        apiCourse: CourseDataProvider,
        apiShop: ShopDataProvider,
        sett: SettingsDataProvider,
        apiChal: ChallengesDataProvider,
        @DefaultIOScope coroutineScope: CoroutineScope
    ): SyncRepository {
        return SyncRepositoryImpl(
            syncLearning, apiCourse, apiShop, sett, apiChal, coroutineScope
        )
    }

    /**
     * Wraps only SettingsDataProvider; it does not depend on the sync repository above.
     */
    @Provides
    @Singleton
    fun provideSettingsRepository(sett: SettingsDataProvider): AppSettingsRepository =
        AppSettingsRepositoryImpl(sett)

    @Provides
    @Singleton
    fun provideNotificationHelper(
        app: Application
    ): NotificationHelper {
        return NotificationHelper(app)
    }

    /**
     * IO dispatcher with a SupervisorJob, so one failed child leaves its siblings running. Unlike
     * the scopes in CoroutineModule, it has no CoroutineExceptionHandler, and nothing in this
     * module cancels it.
     */
    @Provides
    @Singleton
    @ApplicationScope
    fun provideApplicationScope() = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * Gets the ApplicationScope defined above, so its work runs on the IO dispatcher.
     */
    @Provides
    @Singleton
    fun provideNetworkConnectivityObserver(
        app: Application,
        @ApplicationScope applicationScope: CoroutineScope
    ): NetworkConnectivityObserver {
        return NetworkConnectivityObserverImpl(app, applicationScope)
    }

    /**
     * Depends on the Analytics binding below, so Dagger resolves the WebEngage analytics object
     * before creating the tracker.
     */
    @Provides
    @Singleton
    fun provideEventTracker(webEngageAnalytics: Analytics): EventTracker {
        return EventTrackerImpl(webEngageAnalytics)
    }

    /**
     * Taken from WebEngage.get() on the first request and then cached by Dagger as a singleton.
     */
    @Provides
    @Singleton
    fun provideWebEngageAnalytics(): Analytics {
        return WebEngage.get().analytics()
    }

    /**
     * Exposed as the concrete class rather than an interface. It needs UserNotificationHandler, so
     * Dagger builds that handler first and injects the same NotificationScope singleton into both.
     */
    @Provides
    @Singleton
    fun provideWebEngageNotificationCallback(
        application: Application,
        notificationHelper: NotificationHelper,
        userNotificationHandler: UserNotificationHandler,
        setAppStateUseCase: SetAppStateUseCase,
        utilProvider: UtilProvider,
        @NotificationScope coroutineScope: CoroutineScope
    ): WebEngageNotificationCallbackImpl {
        return WebEngageNotificationCallbackImpl(
            application = application,
            notificationHelper = notificationHelper,
            userNotificationHandler = userNotificationHandler,
            setAppStateUseCase = setAppStateUseCase,
            utilProvider = utilProvider,
            scope = coroutineScope
        )
    }

    /**
     * Has no dependencies; a single instance is shared app-wide.
     */
    @Provides
    @Singleton
    fun providePushNotificationHandler(): PushNotificationHandler {
        return PushNotificationHandlerImpl()
    }

    /**
     * Combines the sync and profile data providers, the friendly-quest message use case and
     * NotificationHelper. It launches its work in the Main-dispatched NotificationScope from
     * CoroutineModule.
     */
    @Provides
    @Singleton
    fun provideUserNotificationHandler(
        syncDataSource: SyncDataProvider,
        userDataSource: UserProfileDataProvider,
        getFriendlyQuestMessagesUseCase: GetFriendlyQuestMessagesUseCase,
        utilProvider: UtilProvider,
        resourceProvider: ResourceProvider,
        notificationHelper: NotificationHelper,
        @NotificationScope coroutineScope: CoroutineScope
    ): UserNotificationHandler {
        return UserNotificationHandlerImpl(
            syncDataSource = syncDataSource,
            userDataSource = userDataSource,
            getFriendlyQuestMessagesUseCase = getFriendlyQuestMessagesUseCase,
            utilProvider = utilProvider,
            resourceProvider = resourceProvider,
            notificationHelper = notificationHelper,
            coroutineScope = coroutineScope
        )
    }
    /**
     * Unscoped: every injection creates a new ImageCompressor from the Application.
     */
    @Provides
    fun provideImageCompressor(app: Application): ImageCompressor {
        return ImageCompressor(app)
    }
}
