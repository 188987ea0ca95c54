/*
 * Builds ChatScreenViewModel instances for dependency injection. Eight providers are kept. Seven
 * feed the constructor through newInstance: user token data, saved state, build config, event
 * tracking, registered-user lookup and two shop use cases. The eighth supplies the
 * NetworkConnectivityObserver, which BaseViewModel_MembersInjector sets on the object once it
 * exists. The static create overloads accept either javax.inject or Dagger providers, and
 * newInstance lets a caller construct the view model directly, in which case member injection is
 * left to that caller.
 */
package valsalio.amooz.feature_student.screen.chat;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import valsalio.amooz.common.base.BaseViewModel_MembersInjector;
import valsalio.amooz.common_domain.AppBuildConfig;
import valsalio.amooz.common_domain.EventTracker;
import valsalio.amooz.common_domain.api.NetworkConnectivityObserver;
import valsalio.amooz.dataprovider_api.repository.UserTokenDataProvider;
import valsalio.amooz.feature_shop_domain.usecase.DoIHaveProductUseCase;
import valsalio.amooz.feature_shop_domain.usecase.GetSubscriptionProductUseCase;
import valsalio.amooz.feature_student_domain.usecase.GetRegisteredUserUseCase;

public final class ChatScreenViewModel_Factory implements Factory<ChatScreenViewModel> {
  /**
   * This field lacks the Provider suffix the other fields use, but it still holds a provider of
   * UserTokenDataProvider, not the data provider itself.
   */
  private final Provider<UserTokenDataProvider> userTokenDataProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<AppBuildConfig> appBuildConfigProvider;

  private final Provider<EventTracker> eventTrackerProvider;

  private final Provider<GetRegisteredUserUseCase> getRegisteredUserUseCaseProvider;

  private final Provider<DoIHaveProductUseCase> doIHaveProductUseCaseProvider;

  private final Provider<GetSubscriptionProductUseCase> getSubscriptionProductUseCaseProvider;

  /**
   * Not passed to the constructor; it is used only after construction in get().
   */
  private final Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider;

  public ChatScreenViewModel_Factory(Provider<UserTokenDataProvider> userTokenDataProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<AppBuildConfig> appBuildConfigProvider, Provider<EventTracker> eventTrackerProvider,
      Provider<GetRegisteredUserUseCase> getRegisteredUserUseCaseProvider,
      Provider<DoIHaveProductUseCase> doIHaveProductUseCaseProvider,
      Provider<GetSubscriptionProductUseCase> getSubscriptionProductUseCaseProvider,
      Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    // The constructor only stores providers. No dependency is requested until get() runs, so
    // building the factory creates none of them.
    this.userTokenDataProvider = userTokenDataProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.appBuildConfigProvider = appBuildConfigProvider;
    this.eventTrackerProvider = eventTrackerProvider;
    this.getRegisteredUserUseCaseProvider = getRegisteredUserUseCaseProvider;
    this.doIHaveProductUseCaseProvider = doIHaveProductUseCaseProvider;
    this.getSubscriptionProductUseCaseProvider = getSubscriptionProductUseCaseProvider;
    this.networkConnectivityObserverProvider = networkConnectivityObserverProvider;
  }

  @Override
  public ChatScreenViewModel get() {
    // Each get() call draws one value from each of the seven constructor providers, in
    // newInstance's parameter order, and builds a fresh view model.
    ChatScreenViewModel instance = newInstance(userTokenDataProvider.get(), savedStateHandleProvider.get(), appBuildConfigProvider.get(), eventTrackerProvider.get(), getRegisteredUserUseCaseProvider.get(), doIHaveProductUseCaseProvider.get(), getSubscriptionProductUseCaseProvider.get());
    // Injection follows construction, so this method never returns an instance without its
    // observer.
    BaseViewModel_MembersInjector.injectNetworkConnectivityObserver(instance, networkConnectivityObserverProvider.get());
    return instance;
  }

  /**
   * Overload for callers holding javax.inject providers. It yields a new factory on each call,
   * unlike the shared KeyModule factory.
   */
  public static ChatScreenViewModel_Factory create(
      javax.inject.Provider<UserTokenDataProvider> userTokenDataProvider,
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider,
      javax.inject.Provider<AppBuildConfig> appBuildConfigProvider,
      javax.inject.Provider<EventTracker> eventTrackerProvider,
      javax.inject.Provider<GetRegisteredUserUseCase> getRegisteredUserUseCaseProvider,
      javax.inject.Provider<DoIHaveProductUseCase> doIHaveProductUseCaseProvider,
      javax.inject.Provider<GetSubscriptionProductUseCase> getSubscriptionProductUseCaseProvider,
      javax.inject.Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    // Each of the eight javax.inject providers is wrapped with Providers.asDaggerProvider, keeping
    // the argument order of the constructor above.
    return new ChatScreenViewModel_Factory(Providers.asDaggerProvider(userTokenDataProvider), Providers.asDaggerProvider(savedStateHandleProvider), Providers.asDaggerProvider(appBuildConfigProvider), Providers.asDaggerProvider(eventTrackerProvider), Providers.asDaggerProvider(getRegisteredUserUseCaseProvider), Providers.asDaggerProvider(doIHaveProductUseCaseProvider), Providers.asDaggerProvider(getSubscriptionProductUseCaseProvider), Providers.asDaggerProvider(networkConnectivityObserverProvider));
  }

  public static ChatScreenViewModel_Factory create(
      Provider<UserTokenDataProvider> userTokenDataProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<AppBuildConfig> appBuildConfigProvider, Provider<EventTracker> eventTrackerProvider,
      Provider<GetRegisteredUserUseCase> getRegisteredUserUseCaseProvider,
      Provider<DoIHaveProductUseCase> doIHaveProductUseCaseProvider,
      Provider<GetSubscriptionProductUseCase> getSubscriptionProductUseCaseProvider,
      Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    // Dagger providers are stored as given, without wrapping.
    return new ChatScreenViewModel_Factory(userTokenDataProvider, savedStateHandleProvider, appBuildConfigProvider, eventTrackerProvider, getRegisteredUserUseCaseProvider, doIHaveProductUseCaseProvider, getSubscriptionProductUseCaseProvider, networkConnectivityObserverProvider);
  }

  public static ChatScreenViewModel newInstance(UserTokenDataProvider userTokenDataProvider,
      SavedStateHandle savedStateHandle, AppBuildConfig appBuildConfig,
      EventTracker eventTracker, GetRegisteredUserUseCase getRegisteredUserUseCase,
      DoIHaveProductUseCase doIHaveProductUseCase,
      GetSubscriptionProductUseCase getSubscriptionProductUseCase) {
    // Builds only the constructor part. A caller using this directly must still inject the
    // NetworkConnectivityObserver, for example with ChatScreenViewModel_MembersInjector.
    return new ChatScreenViewModel(userTokenDataProvider, savedStateHandle, appBuildConfig, eventTracker, getRegisteredUserUseCase, doIHaveProductUseCase, getSubscriptionProductUseCase);
  }
}
