/*
 * Supplies UserNotificationHandlerImpl objects to Dagger from seven providers: sync and
 * user-profile data, the friendly-quest-messages use case, util and resource helpers, a
 * NotificationHelper and a CoroutineScope. The constructor only stores the providers, and nothing
 * is resolved until get(). get() asks each provider once and passes the seven values to
 * newInstance, the single place that calls the handler's constructor.
 */
package valsalio.amooz.core.service.impl;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import kotlinx.coroutines.CoroutineScope;

import valsalio.amooz.common_domain.ResourceProvider;
import valsalio.amooz.common_domain.UtilProvider;
import valsalio.amooz.core.service.NotificationHelper;
import valsalio.amooz.dataprovider_api.repository.SyncDataProvider;
import valsalio.amooz.dataprovider_api.repository.UserProfileDataProvider;
import valsalio.amooz.feature_competition_domain.usecase.GetFriendlyQuestMessagesUseCase;

public final class UserNotificationHandlerImpl_Factory implements Factory<UserNotificationHandlerImpl> {
  private final Provider<SyncDataProvider> syncDataSourceProvider;

  private final Provider<UserProfileDataProvider> userDataSourceProvider;

  private final Provider<GetFriendlyQuestMessagesUseCase> getFriendlyQuestMessagesUseCaseProvider;

  private final Provider<UtilProvider> utilProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<NotificationHelper> notificationHelperProvider;

  /**
   * The scope the built handler receives; this factory does not choose which CoroutineScope
   * binding fills it, the caller of create does.
   */
  private final Provider<CoroutineScope> coroutineScopeProvider;

  /**
   * Holds the providers without calling them, so building the factory is cheap and a dependency
   * that fails to resolve shows up only when get() runs.
   */
  public UserNotificationHandlerImpl_Factory(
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

  /**
   * Providers are read left to right in constructor order. Each get() call repeats all seven
   * lookups and returns a new handler, so any sharing of the dependencies comes from how the
   * providers were bound.
   */
  @Override
  public UserNotificationHandlerImpl get() {
    return newInstance(syncDataSourceProvider.get(), userDataSourceProvider.get(), getFriendlyQuestMessagesUseCaseProvider.get(), utilProvider.get(), resourceProvider.get(), notificationHelperProvider.get(), coroutineScopeProvider.get());
  }

  /**
   * Overload for javax.inject.Provider arguments: each of the seven is wrapped by
   * Providers.asDaggerProvider, so all the fields share Dagger's provider type.
   */
  public static UserNotificationHandlerImpl_Factory create(
      javax.inject.Provider<SyncDataProvider> syncDataSourceProvider,
      javax.inject.Provider<UserProfileDataProvider> userDataSourceProvider,
      javax.inject.Provider<GetFriendlyQuestMessagesUseCase> getFriendlyQuestMessagesUseCaseProvider,
      javax.inject.Provider<UtilProvider> utilProvider,
      javax.inject.Provider<ResourceProvider> resourceProvider,
      javax.inject.Provider<NotificationHelper> notificationHelperProvider,
      javax.inject.Provider<CoroutineScope> coroutineScopeProvider) {
    return new UserNotificationHandlerImpl_Factory(Providers.asDaggerProvider(syncDataSourceProvider), Providers.asDaggerProvider(userDataSourceProvider), Providers.asDaggerProvider(getFriendlyQuestMessagesUseCaseProvider), Providers.asDaggerProvider(utilProvider), Providers.asDaggerProvider(resourceProvider), Providers.asDaggerProvider(notificationHelperProvider), Providers.asDaggerProvider(coroutineScopeProvider));
  }

  /**
   * Overload for callers that already hold Dagger providers; these are stored as they are.
   */
  public static UserNotificationHandlerImpl_Factory create(
      Provider<SyncDataProvider> syncDataSourceProvider,
      Provider<UserProfileDataProvider> userDataSourceProvider,
      Provider<GetFriendlyQuestMessagesUseCase> getFriendlyQuestMessagesUseCaseProvider,
      Provider<UtilProvider> utilProvider, Provider<ResourceProvider> resourceProvider,
      Provider<NotificationHelper> notificationHelperProvider,
      Provider<CoroutineScope> coroutineScopeProvider) {
    return new UserNotificationHandlerImpl_Factory(syncDataSourceProvider, userDataSourceProvider, getFriendlyQuestMessagesUseCaseProvider, utilProvider, resourceProvider, notificationHelperProvider, coroutineScopeProvider);
  }

  /**
   * Lets a caller with already resolved dependencies build the handler directly, skipping the
   * providers; get() goes through here too.
   */
  public static UserNotificationHandlerImpl newInstance(SyncDataProvider syncDataSource,
      UserProfileDataProvider userDataSource,
      GetFriendlyQuestMessagesUseCase getFriendlyQuestMessagesUseCase, UtilProvider utilProvider,
      ResourceProvider resourceProvider, NotificationHelper notificationHelper,
      CoroutineScope coroutineScope) {
    return new UserNotificationHandlerImpl(syncDataSource, userDataSource, getFriendlyQuestMessagesUseCase, utilProvider, resourceProvider, notificationHelper, coroutineScope);
  }
}
