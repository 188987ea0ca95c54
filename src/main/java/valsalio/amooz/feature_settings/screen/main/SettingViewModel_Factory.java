/*
 * Builds SettingViewModel instances for Dagger. On each get(), five of the six stored providers
 * feed the constructor through newInstance. The sixth, the NetworkConnectivityObserver, is then
 * set on the new object through BaseViewModel_MembersInjector. The two create overloads differ
 * only in whether the incoming javax.inject providers must first be adapted with
 * Providers.asDaggerProvider. Construction has to come before injection because the injector
 * writes into an instance that already exists.
 */
package valsalio.amooz.feature_settings.screen.main;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import valsalio.amooz.common.base.BaseViewModel_MembersInjector;
import valsalio.amooz.common_domain.AppBuildConfig;
import valsalio.amooz.common_domain.EventTracker;
import valsalio.amooz.common_domain.api.NetworkConnectivityObserver;
import valsalio.amooz.feature_settings_domain.usecase.ClearDatabaseUseCase;
import valsalio.amooz.feature_settings_domain.usecase.LogOutUseCase;
import valsalio.amooz.feature_student_domain.usecase.IsDirectPurchaseSafeUseCase;

/**
 * Caches no instance, so each get() call yields a new SettingViewModel; whether the dependencies
 * inside it are shared depends on how their own providers are scoped.
 */
public final class SettingViewModel_Factory implements Factory<SettingViewModel> {
  private final Provider<LogOutUseCase> logOutProvider;

  private final Provider<ClearDatabaseUseCase> clearDatabaseUseCaseProvider;

  private final Provider<IsDirectPurchaseSafeUseCase> isDirectPurchaseSafeUseCaseProvider;

  private final Provider<AppBuildConfig> appBuildConfigProvider;

  private final Provider<EventTracker> eventTrackerProvider;

  private final Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider;

  /**
   * Only stores the providers without calling them, so no dependency is created until get() runs.
   */
  public SettingViewModel_Factory(Provider<LogOutUseCase> logOutProvider,
      Provider<ClearDatabaseUseCase> clearDatabaseUseCaseProvider,
      Provider<IsDirectPurchaseSafeUseCase> isDirectPurchaseSafeUseCaseProvider,
      Provider<AppBuildConfig> appBuildConfigProvider, Provider<EventTracker> eventTrackerProvider,
      Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    this.logOutProvider = logOutProvider;
    this.clearDatabaseUseCaseProvider = clearDatabaseUseCaseProvider;
    this.isDirectPurchaseSafeUseCaseProvider = isDirectPurchaseSafeUseCaseProvider;
    this.appBuildConfigProvider = appBuildConfigProvider;
    this.eventTrackerProvider = eventTrackerProvider;
    this.networkConnectivityObserverProvider = networkConnectivityObserverProvider;
  }

  @Override
  public SettingViewModel get() {
    // Java evaluates the arguments left to right, so the providers are called in
    // constructor-parameter order; if any of them throws, no view model is returned.
    SettingViewModel instance = newInstance(logOutProvider.get(), clearDatabaseUseCaseProvider.get(), isDirectPurchaseSafeUseCaseProvider.get(), appBuildConfigProvider.get(), eventTrackerProvider.get());
    // The observer is not a constructor parameter, so it is attached here after construction;
    // without this line the returned view model would never have its NetworkConnectivityObserver
    // injected.
    BaseViewModel_MembersInjector.injectNetworkConnectivityObserver(instance, networkConnectivityObserverProvider.get());
    return instance;
  }

  /**
   * Adapts each javax.inject.Provider with Providers.asDaggerProvider, then builds the factory
   * exactly as the other overload does.
   */
  public static SettingViewModel_Factory create(
      javax.inject.Provider<LogOutUseCase> logOutProvider,
      javax.inject.Provider<ClearDatabaseUseCase> clearDatabaseUseCaseProvider,
      javax.inject.Provider<IsDirectPurchaseSafeUseCase> isDirectPurchaseSafeUseCaseProvider,
      javax.inject.Provider<AppBuildConfig> appBuildConfigProvider,
      javax.inject.Provider<EventTracker> eventTrackerProvider,
      javax.inject.Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    return new SettingViewModel_Factory(Providers.asDaggerProvider(logOutProvider), Providers.asDaggerProvider(clearDatabaseUseCaseProvider), Providers.asDaggerProvider(isDirectPurchaseSafeUseCaseProvider), Providers.asDaggerProvider(appBuildConfigProvider), Providers.asDaggerProvider(eventTrackerProvider), Providers.asDaggerProvider(networkConnectivityObserverProvider));
  }

  /**
   * Takes providers already of the dagger.internal type and hands them unchanged to the
   * constructor.
   */
  public static SettingViewModel_Factory create(Provider<LogOutUseCase> logOutProvider,
      Provider<ClearDatabaseUseCase> clearDatabaseUseCaseProvider,
      Provider<IsDirectPurchaseSafeUseCase> isDirectPurchaseSafeUseCaseProvider,
      Provider<AppBuildConfig> appBuildConfigProvider, Provider<EventTracker> eventTrackerProvider,
      Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    return new SettingViewModel_Factory(logOutProvider, clearDatabaseUseCaseProvider, isDirectPurchaseSafeUseCaseProvider, appBuildConfigProvider, eventTrackerProvider, networkConnectivityObserverProvider);
  }

  /**
   * Runs the constructor alone and does not set the NetworkConnectivityObserver, so a caller using
   * this outside get() must inject it separately, for example with
   * SettingViewModel_MembersInjector.
   */
  public static SettingViewModel newInstance(LogOutUseCase logOutUseCase,
      ClearDatabaseUseCase clearDatabaseUseCase,
      IsDirectPurchaseSafeUseCase isDirectPurchaseSafeUseCase, AppBuildConfig appBuildConfig,
      EventTracker eventTracker) {
    return new SettingViewModel(logOutUseCase, clearDatabaseUseCase, isDirectPurchaseSafeUseCase, appBuildConfig, eventTracker);
  }
}
