/*
 * Builds the UserNotificationHandler from seven inputs: sync and user-profile data providers,
 * GetFriendlyQuestMessagesUseCase, UtilProvider, ResourceProvider, a NotificationHelper and a
 * CoroutineScope. get() resolves all seven providers in declaration order and passes them to
 * AppModule.INSTANCE.provideUserNotificationHandler, whose result is checked against null. The
 * NotificationHelper type is the output of AppModule_ProvideNotificationHelperFactory.
 * UserNotificationHandler is in turn an input type of
 * AppModule_ProvideWebEngageNotificationCallbackFactory.
 */
package valsalio.amooz.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import kotlinx.coroutines.CoroutineScope;

import valsalio.amooz.common_domain.ResourceProvider;
import valsalio.amooz.common_domain.UtilProvider;
import valsalio.amooz.core.service.NotificationHelper;
import valsalio.amooz.core.service.api.UserNotificationHandler;
import valsalio.amooz.dataprovider_api.repository.SyncDataProvider;
import valsalio.amooz.dataprovider_api.repository.UserProfileDataProvider;
import valsalio.amooz.feature_competition_domain.usecase.GetFriendlyQuestMessagesUseCase;

public final class AppModule_ProvideUserNotificationHandlerFactory implements Factory<UserNotificationHandler> {
  /**
   * Source of the SyncDataProvider, passed as syncDataSource, the module's first argument.
   */
  private final Provider<SyncDataProvider> syncDataSourceProvider;

  /**
   * Source of the UserProfileDataProvider, passed second as userDataSource.
   */
  private final Provider<UserProfileDataProvider> userDataSourceProvider;

  /**
   * The use case is reached through a provider like every other input, so get() asks that provider
   * for it again on each call.
   */
  private final Provider<GetFriendlyQuestMessagesUseCase> getFriendlyQuestMessagesUseCaseProvider;

  private final Provider<UtilProvider> utilProvider;

  /**
   * ResourceProvider source, fifth argument, passed just after utilProvider.
   */
  private final Provider<ResourceProvider> resourceProvider;

  /**
   * Provider of the NotificationHelper, passed sixth.
   */
  private final Provider<NotificationHelper> notificationHelperProvider;

  /**
   * Scope passed seventh and last; the module receives whatever object this provider returns.
   */
  private final Provider<CoroutineScope> coroutineScopeProvider;

  public AppModule_ProvideUserNotificationHandlerFactory(
      Provider<SyncDataProvider> syncDataSourceProvider,
      Provider<UserProfileDataProvider> userDataSourceProvider,
      Provider<GetFriendlyQuestMessagesUseCase> getFriendlyQuestMessagesUseCaseProvider,
      Provider<UtilProvider> utilProvider, Provider<ResourceProvider> resourceProvider,
      Provider<NotificationHelper> notificationHelperProvider,
      Provider<CoroutineScope> coroutineScopeProvider) {
    this.syncDataSourceProvider = syncDataSourceProvider;
    this.userDataSourceProvider = userDataSourceProvider;
    this.getFriendlyQuestMessagesUseCaseProvider = getFriendlyQuestMessagesUseCaseProvider;
    this.utilProvider = utilProvider;
    this.resourceProvider = resourceProvider;
    this.notificationHelperProvider = notificationHelperProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
  }

  @Override
  public UserNotificationHandler get() {
    // One get() per provider, left to right, on each call; if any provider throws, the module is
    // never called and no handler is built.
    return provideUserNotificationHandler(syncDataSourceProvider.get(), userDataSourceProvider.get(), getFriendlyQuestMessagesUseCaseProvider.get(), utilProvider.get(), resourceProvider.get(), notificationHelperProvider.get(), coroutineScopeProvider.get());
  }

  public static AppModule_ProvideUserNotificationHandlerFactory create(
      javax.inject.Provider<SyncDataProvider> syncDataSourceProvider,
      javax.inject.Provider<UserProfileDataProvider> userDataSourceProvider,
      javax.inject.Provider<GetFriendlyQuestMessagesUseCase> getFriendlyQuestMessagesUseCaseProvider,
      javax.inject.Provider<UtilProvider> utilProvider,
      javax.inject.Provider<ResourceProvider> resourceProvider,
      javax.inject.Provider<NotificationHelper> notificationHelperProvider,
      javax.inject.Provider<CoroutineScope> coroutineScopeProvider) {
    // Each javax.inject argument is adapted with Providers.asDaggerProvider, keeping its position.
    return new AppModule_ProvideUserNotificationHandlerFactory(Providers.<SyncDataProvider>asDaggerProvider(syncDataSourceProvider), Providers.<UserProfileDataProvider>asDaggerProvider(userDataSourceProvider), Providers.<GetFriendlyQuestMessagesUseCase>asDaggerProvider(getFriendlyQuestMessagesUseCaseProvider), Providers.<UtilProvider>asDaggerProvider(utilProvider), Providers.<ResourceProvider>asDaggerProvider(resourceProvider), Providers.<NotificationHelper>asDaggerProvider(notificationHelperProvider), Providers.<CoroutineScope>asDaggerProvider(coroutineScopeProvider));
  }

  public static AppModule_ProvideUserNotificationHandlerFactory create(
      Provider<SyncDataProvider> syncDataSourceProvider,
      Provider<UserProfileDataProvider> userDataSourceProvider,
      Provider<GetFriendlyQuestMessagesUseCase> getFriendlyQuestMessagesUseCaseProvider,
      Provider<UtilProvider> utilProvider, Provider<ResourceProvider> resourceProvider,
      Provider<NotificationHelper> notificationHelperProvider,
      Provider<CoroutineScope> coroutineScopeProvider) {
    // Stores already-adapted dagger.internal providers as they are.
    return new AppModule_ProvideUserNotificationHandlerFactory(syncDataSourceProvider, userDataSourceProvider, getFriendlyQuestMessagesUseCaseProvider, utilProvider, resourceProvider, notificationHelperProvider, coroutineScopeProvider);
  }

  public static UserNotificationHandler provideUserNotificationHandler(
      SyncDataProvider syncDataSource, UserProfileDataProvider userDataSource,
      GetFriendlyQuestMessagesUseCase getFriendlyQuestMessagesUseCase, UtilProvider utilProvider,
      ResourceProvider resourceProvider, NotificationHelper notificationHelper,
      CoroutineScope coroutineScope) {
    // Usable without a factory when all seven inputs are at hand; a null handler from the module
    // raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideUserNotificationHandler(syncDataSource, userDataSource, getFriendlyQuestMessagesUseCase, utilProvider, resourceProvider, notificationHelper, coroutineScope));
  }
}
