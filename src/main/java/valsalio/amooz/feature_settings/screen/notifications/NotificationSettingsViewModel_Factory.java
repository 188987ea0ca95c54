/*
 * Builds NotificationSettingsViewModel instances for Dagger. On each get(), five providers are
 * resolved for the constructor through newInstance. The NetworkConnectivityObserver is then set on
 * the new object through BaseViewModel_MembersInjector. The create overloads differ only in
 * whether javax.inject providers must be adapted first, and injection must follow construction
 * because it writes into an existing instance.
 */
package valsalio.amooz.feature_settings.screen.notifications;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import valsalio.amooz.common.base.BaseViewModel_MembersInjector;
import valsalio.amooz.common_domain.ResourceProvider;
import valsalio.amooz.common_domain.UtilProvider;
import valsalio.amooz.common_domain.api.NetworkConnectivityObserver;
import valsalio.amooz.common_domain.usecase.GetAppSettingUseCase;
import valsalio.amooz.common_domain.usecase.SetAppSettingUseCase;
import valsalio.amooz.common_domain.usecase.SyncUseCase;

/**
 * Caches nothing, so every get() returns a fresh view model; whether dependencies are shared is
 * decided by the providers' own scopes.
 */
public final class NotificationSettingsViewModel_Factory implements Factory<NotificationSettingsViewModel> {
  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<GetAppSettingUseCase> getAppSettingUseCaseProvider;

  private final Provider<SetAppSettingUseCase> setAppSettingUseCaseProvider;

  private final Provider<SyncUseCase> syncUseCaseProvider;

  private final Provider<UtilProvider> utilProvider;

  private final Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider;

  /**
   * Only stores the providers; nothing is created until get() is called.
   */
  public NotificationSettingsViewModel_Factory(Provider<ResourceProvider> resourceProvider,
      Provider<GetAppSettingUseCase> getAppSettingUseCaseProvider,
      Provider<SetAppSettingUseCase> setAppSettingUseCaseProvider,
      Provider<SyncUseCase> syncUseCaseProvider, Provider<UtilProvider> utilProvider,
      Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    this.resourceProvider = resourceProvider;
    this.getAppSettingUseCaseProvider = getAppSettingUseCaseProvider;
    this.setAppSettingUseCaseProvider = setAppSettingUseCaseProvider;
    this.syncUseCaseProvider = syncUseCaseProvider;
    this.utilProvider = utilProvider;
    this.networkConnectivityObserverProvider = networkConnectivityObserverProvider;
  }

  @Override
  public NotificationSettingsViewModel get() {
    // Arguments are evaluated left to right, so the five providers run in constructor order; if
    // any of them throws, no view model is returned.
    NotificationSettingsViewModel instance = newInstance(resourceProvider.get(), getAppSettingUseCaseProvider.get(), setAppSettingUseCaseProvider.get(), syncUseCaseProvider.get(), utilProvider.get());
    // Without this step the returned view model would lack its NetworkConnectivityObserver,
    // because the constructor does not take one.
    BaseViewModel_MembersInjector.injectNetworkConnectivityObserver(instance, networkConnectivityObserverProvider.get());
    return instance;
  }

  /**
   * Wraps each javax.inject.Provider with Providers.asDaggerProvider and then builds the factory
   * as the other overload does.
   */
  public static NotificationSettingsViewModel_Factory create(
      javax.inject.Provider<ResourceProvider> resourceProvider,
      javax.inject.Provider<GetAppSettingUseCase> getAppSettingUseCaseProvider,
      javax.inject.Provider<SetAppSettingUseCase> setAppSettingUseCaseProvider,
      javax.inject.Provider<SyncUseCase> syncUseCaseProvider,
      javax.inject.Provider<UtilProvider> utilProvider,
      javax.inject.Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    return new NotificationSettingsViewModel_Factory(Providers.asDaggerProvider(resourceProvider), Providers.asDaggerProvider(getAppSettingUseCaseProvider), Providers.asDaggerProvider(setAppSettingUseCaseProvider), Providers.asDaggerProvider(syncUseCaseProvider), Providers.asDaggerProvider(utilProvider), Providers.asDaggerProvider(networkConnectivityObserverProvider));
  }

  /**
   * Accepts providers already of the dagger.internal type and stores them unchanged.
   */
  public static NotificationSettingsViewModel_Factory create(
      Provider<ResourceProvider> resourceProvider,
      Provider<GetAppSettingUseCase> getAppSettingUseCaseProvider,
      Provider<SetAppSettingUseCase> setAppSettingUseCaseProvider,
      Provider<SyncUseCase> syncUseCaseProvider, Provider<UtilProvider> utilProvider,
      Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    return new NotificationSettingsViewModel_Factory(resourceProvider, getAppSettingUseCaseProvider, setAppSettingUseCaseProvider, syncUseCaseProvider, utilProvider, networkConnectivityObserverProvider);
  }

  /**
   * Runs the constructor alone; a caller using it outside get() must inject the
   * NetworkConnectivityObserver separately, for example with
   * NotificationSettingsViewModel_MembersInjector.
   */
  public static NotificationSettingsViewModel newInstance(ResourceProvider resourceProvider,
      GetAppSettingUseCase getAppSettingUseCase, SetAppSettingUseCase setAppSettingUseCase,
      SyncUseCase syncUseCase, UtilProvider utilProvider) {
    return new NotificationSettingsViewModel(resourceProvider, getAppSettingUseCase, setAppSettingUseCase, syncUseCase, utilProvider);
  }
}
