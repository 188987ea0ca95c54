/*
 * Builds ResourceCorruptionViewModel instances for Dagger. Each get() fetches a SetAppStateUseCase
 * and a UtilProvider for the constructor, then sets the NetworkConnectivityObserver on the new
 * object through BaseViewModel_MembersInjector. The two create overloads accept either
 * javax.inject or Dagger providers and wrap the former. newInstance is the constructor call alone,
 * with no member injection.
 */
package valsalio.amooz.feature_registration.resourceCorruption;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import valsalio.amooz.common.base.BaseViewModel_MembersInjector;
import valsalio.amooz.common_domain.UtilProvider;
import valsalio.amooz.common_domain.api.NetworkConnectivityObserver;
import valsalio.amooz.common_domain.usecase.SetAppStateUseCase;

public final class ResourceCorruptionViewModel_Factory implements Factory<ResourceCorruptionViewModel> {
  private final Provider<SetAppStateUseCase> setAppStateUseCaseProvider;

  private final Provider<UtilProvider> utilProvider;

  private final Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider;

  public ResourceCorruptionViewModel_Factory(
      Provider<SetAppStateUseCase> setAppStateUseCaseProvider, Provider<UtilProvider> utilProvider,
      Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    this.setAppStateUseCaseProvider = setAppStateUseCaseProvider;
    this.utilProvider = utilProvider;
    this.networkConnectivityObserverProvider = networkConnectivityObserverProvider;
  }

  @Override
  public ResourceCorruptionViewModel get() {
    // Constructor arguments are fetched on every call, so instances share a dependency only if its
    // provider is scoped. If either provider throws, nothing is constructed.
    ResourceCorruptionViewModel instance = newInstance(setAppStateUseCaseProvider.get(), utilProvider.get());
    // The observer belongs to the base class rather than the constructor, so it can only be set
    // after the object exists. It is therefore still unset while the ResourceCorruptionViewModel
    // constructor runs.
    BaseViewModel_MembersInjector.injectNetworkConnectivityObserver(instance, networkConnectivityObserverProvider.get());
    return instance;
  }

  public static ResourceCorruptionViewModel_Factory create(
      javax.inject.Provider<SetAppStateUseCase> setAppStateUseCaseProvider,
      javax.inject.Provider<UtilProvider> utilProvider,
      javax.inject.Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    return new ResourceCorruptionViewModel_Factory(Providers.asDaggerProvider(setAppStateUseCaseProvider), Providers.asDaggerProvider(utilProvider), Providers.asDaggerProvider(networkConnectivityObserverProvider));
  }

  public static ResourceCorruptionViewModel_Factory create(
      Provider<SetAppStateUseCase> setAppStateUseCaseProvider, Provider<UtilProvider> utilProvider,
      Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    return new ResourceCorruptionViewModel_Factory(setAppStateUseCaseProvider, utilProvider, networkConnectivityObserverProvider);
  }

  /**
   * A caller that uses this directly gets an object whose base-class observer has not been set;
   * only get() adds that step.
   */
  public static ResourceCorruptionViewModel newInstance(SetAppStateUseCase setAppStateUseCase,
      UtilProvider utilProvider) {
    return new ResourceCorruptionViewModel(setAppStateUseCase, utilProvider);
  }
}
