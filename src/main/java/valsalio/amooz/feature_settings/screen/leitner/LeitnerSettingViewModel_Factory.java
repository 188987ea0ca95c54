/*
 * Builds LeitnerSettingViewModel objects for Dagger. get reads the four constructor providers,
 * builds the view model through newInstance, and then hands it to BaseViewModel_MembersInjector to
 * set the network connectivity observer. The create overloads differ only in provider type:
 * javax.inject providers are adapted with Providers.asDaggerProvider before reaching the
 * constructor, so the stored fields are always Dagger providers.
 */
package valsalio.amooz.feature_settings.screen.leitner;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import valsalio.amooz.common.base.BaseViewModel_MembersInjector;
import valsalio.amooz.common_domain.ResourceProvider;
import valsalio.amooz.common_domain.UtilProvider;
import valsalio.amooz.common_domain.api.NetworkConnectivityObserver;
import valsalio.amooz.common_domain.usecase.GetAppStateFlowUseCase;
import valsalio.amooz.common_domain.usecase.SetAppStateUseCase;

public final class LeitnerSettingViewModel_Factory implements Factory<LeitnerSettingViewModel> {
  /**
   * The providers are stored unresolved and only read inside get, so creating the factory itself
   * does not build any dependency.
   */
  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<UtilProvider> utilProvider;

  private final Provider<SetAppStateUseCase> setAppStateUseCaseProvider;

  private final Provider<GetAppStateFlowUseCase> getAppStateFlowUseCaseProvider;

  private final Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider;

  public LeitnerSettingViewModel_Factory(Provider<ResourceProvider> resourceProvider,
      Provider<UtilProvider> utilProvider,
      Provider<SetAppStateUseCase> setAppStateUseCaseProvider,
      Provider<GetAppStateFlowUseCase> getAppStateFlowUseCaseProvider,
      Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    this.resourceProvider = resourceProvider;
    this.utilProvider = utilProvider;
    this.setAppStateUseCaseProvider = setAppStateUseCaseProvider;
    this.getAppStateFlowUseCaseProvider = getAppStateFlowUseCaseProvider;
    this.networkConnectivityObserverProvider = networkConnectivityObserverProvider;
  }

  @Override
  public LeitnerSettingViewModel get() {
    // The arguments go in constructor order: resources, utilities, the setter use case, then the
    // flow-returning getter use case. Reordering same-typed parameters here would not be caught at
    // compile time only if the types matched, and here they all differ.
    LeitnerSettingViewModel instance = newInstance(resourceProvider.get(), utilProvider.get(), setAppStateUseCaseProvider.get(), getAppStateFlowUseCaseProvider.get());
    // Runs after construction, so the observer is unavailable inside the constructor. Dropping it
    // leaves that field unset on the returned view model.
    BaseViewModel_MembersInjector.injectNetworkConnectivityObserver(instance, networkConnectivityObserverProvider.get());
    return instance;
  }

  /**
   * Each of the five javax.inject providers is adapted separately and passed in the same order as
   * the constructor expects.
   */
  public static LeitnerSettingViewModel_Factory create(
      javax.inject.Provider<ResourceProvider> resourceProvider,
      javax.inject.Provider<UtilProvider> utilProvider,
      javax.inject.Provider<SetAppStateUseCase> setAppStateUseCaseProvider,
      javax.inject.Provider<GetAppStateFlowUseCase> getAppStateFlowUseCaseProvider,
      javax.inject.Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    return new LeitnerSettingViewModel_Factory(Providers.asDaggerProvider(resourceProvider), Providers.asDaggerProvider(utilProvider), Providers.asDaggerProvider(setAppStateUseCaseProvider), Providers.asDaggerProvider(getAppStateFlowUseCaseProvider), Providers.asDaggerProvider(networkConnectivityObserverProvider));
  }

  public static LeitnerSettingViewModel_Factory create(
      Provider<ResourceProvider> resourceProvider, Provider<UtilProvider> utilProvider,
      Provider<SetAppStateUseCase> setAppStateUseCaseProvider,
      Provider<GetAppStateFlowUseCase> getAppStateFlowUseCaseProvider,
      Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    return new LeitnerSettingViewModel_Factory(resourceProvider, utilProvider, setAppStateUseCaseProvider, getAppStateFlowUseCaseProvider, networkConnectivityObserverProvider);
  }

  /**
   * Performs construction only, with no member injection. A direct caller must set the
   * connectivity observer itself.
   */
  public static LeitnerSettingViewModel newInstance(ResourceProvider resourceProvider,
      UtilProvider utilProvider, SetAppStateUseCase setAppStateUseCase,
      GetAppStateFlowUseCase getAppStateFlowUseCase) {
    return new LeitnerSettingViewModel(resourceProvider, utilProvider, setAppStateUseCase, getAppStateFlowUseCase);
  }
}
