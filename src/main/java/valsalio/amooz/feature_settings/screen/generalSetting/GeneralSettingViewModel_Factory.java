/*
 * Builds GeneralSettingViewModel objects for Dagger. Each get call reads the three constructor
 * providers, constructs the view model through newInstance, and then sets the network connectivity
 * observer through BaseViewModel_MembersInjector before returning it. The two create overloads
 * accept either javax.inject or Dagger providers; the first kind is converted with
 * Providers.asDaggerProvider, so both paths end up with the same factory state.
 */
package valsalio.amooz.feature_settings.screen.generalSetting;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import valsalio.amooz.common.base.BaseViewModel_MembersInjector;
import valsalio.amooz.common_domain.ResourceProvider;
import valsalio.amooz.common_domain.api.NetworkConnectivityObserver;
import valsalio.amooz.common_domain.usecase.GetAppStateUseCase;
import valsalio.amooz.common_domain.usecase.SetAppStateUseCase;

public final class GeneralSettingViewModel_Factory implements Factory<GeneralSettingViewModel> {
  /**
   * Each field keeps a provider rather than a value. Every get call asks each provider again, so
   * whether callers share one object or get a new one is decided by the provider.
   */
  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<SetAppStateUseCase> setAppStateUseCaseProvider;

  private final Provider<GetAppStateUseCase> getAppStateUseCaseProvider;

  private final Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider;

  public GeneralSettingViewModel_Factory(Provider<ResourceProvider> resourceProvider,
      Provider<SetAppStateUseCase> setAppStateUseCaseProvider,
      Provider<GetAppStateUseCase> getAppStateUseCaseProvider,
      Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    this.resourceProvider = resourceProvider;
    this.setAppStateUseCaseProvider = setAppStateUseCaseProvider;
    this.getAppStateUseCaseProvider = getAppStateUseCaseProvider;
    this.networkConnectivityObserverProvider = networkConnectivityObserverProvider;
  }

  @Override
  public GeneralSettingViewModel get() {
    // Constructor arguments are fetched in parameter order: resources, then the setter use case,
    // then the getter use case.
    GeneralSettingViewModel instance = newInstance(resourceProvider.get(), setAppStateUseCaseProvider.get(), getAppStateUseCaseProvider.get());
    // The observer is set only after the constructor has returned, so the constructor cannot use
    // it yet. Without this line the returned view model would have no observer set.
    BaseViewModel_MembersInjector.injectNetworkConnectivityObserver(instance, networkConnectivityObserverProvider.get());
    return instance;
  }

  /**
   * Wraps each javax.inject provider so that the fields only ever hold Dagger providers.
   */
  public static GeneralSettingViewModel_Factory create(
      javax.inject.Provider<ResourceProvider> resourceProvider,
      javax.inject.Provider<SetAppStateUseCase> setAppStateUseCaseProvider,
      javax.inject.Provider<GetAppStateUseCase> getAppStateUseCaseProvider,
      javax.inject.Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    return new GeneralSettingViewModel_Factory(Providers.asDaggerProvider(resourceProvider), Providers.asDaggerProvider(setAppStateUseCaseProvider), Providers.asDaggerProvider(getAppStateUseCaseProvider), Providers.asDaggerProvider(networkConnectivityObserverProvider));
  }

  public static GeneralSettingViewModel_Factory create(
      Provider<ResourceProvider> resourceProvider,
      Provider<SetAppStateUseCase> setAppStateUseCaseProvider,
      Provider<GetAppStateUseCase> getAppStateUseCaseProvider,
      Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    return new GeneralSettingViewModel_Factory(resourceProvider, setAppStateUseCaseProvider, getAppStateUseCaseProvider, networkConnectivityObserverProvider);
  }

  /**
   * Constructs the view model without any member injection. A caller that uses this method
   * directly must set the connectivity observer itself.
   */
  public static GeneralSettingViewModel newInstance(ResourceProvider resourceProvider,
      SetAppStateUseCase setAppStateUseCase, GetAppStateUseCase getAppStateUseCase) {
    return new GeneralSettingViewModel(resourceProvider, setAppStateUseCase, getAppStateUseCase);
  }
}
