/*
 * Builds CrispViewModel objects. get() fetches the Crisp user info use case, resource provider,
 * build config and util provider, and passes them in that order to the constructor through
 * newInstance. It then sets the network connectivity observer through
 * BaseViewModel_MembersInjector. The five provider fields are fixed at construction and read on
 * every get() call, so each new view model gets whatever those providers supply at that moment.
 */
package valsalio.amooz.feature_settings.screen.crisp;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import valsalio.amooz.common.base.BaseViewModel_MembersInjector;
import valsalio.amooz.common_domain.AppBuildConfig;
import valsalio.amooz.common_domain.ResourceProvider;
import valsalio.amooz.common_domain.UtilProvider;
import valsalio.amooz.common_domain.api.NetworkConnectivityObserver;
import valsalio.amooz.feature_settings_domain.usecase.GetCrispInfoUserUseCase;

public final class CrispViewModel_Factory implements Factory<CrispViewModel> {
  private final Provider<GetCrispInfoUserUseCase> getCrispInfoUseCaseProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<AppBuildConfig> appBuildConfigProvider;

  private final Provider<UtilProvider> utilProvider;

  private final Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider;

  public CrispViewModel_Factory(
      Provider<GetCrispInfoUserUseCase> getCrispInfoUseCaseProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<AppBuildConfig> appBuildConfigProvider, Provider<UtilProvider> utilProvider,
      Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    this.getCrispInfoUseCaseProvider = getCrispInfoUseCaseProvider;
    this.resourceProvider = resourceProvider;
    this.appBuildConfigProvider = appBuildConfigProvider;
    this.utilProvider = utilProvider;
    this.networkConnectivityObserverProvider = networkConnectivityObserverProvider;
  }

  @Override
  public CrispViewModel get() {
    // The argument order must match newInstance's parameters and the CrispViewModel constructor.
    // The four arguments all have different types, so a mismatch fails to compile rather than
    // swapping values silently.
    CrispViewModel instance = newInstance(getCrispInfoUseCaseProvider.get(), resourceProvider.get(), appBuildConfigProvider.get(), utilProvider.get());
    // The observer comes from the base class injector, not the constructor, so it is set only
    // after the constructor has returned.
    BaseViewModel_MembersInjector.injectNetworkConnectivityObserver(instance, networkConnectivityObserverProvider.get());
    return instance;
  }

  /**
   * This javax.inject overload wraps each of the five providers with Providers.asDaggerProvider
   * and delegates to the constructor, so both create forms yield the same field types.
   */
  public static CrispViewModel_Factory create(
      javax.inject.Provider<GetCrispInfoUserUseCase> getCrispInfoUseCaseProvider,
      javax.inject.Provider<ResourceProvider> resourceProvider,
      javax.inject.Provider<AppBuildConfig> appBuildConfigProvider,
      javax.inject.Provider<UtilProvider> utilProvider,
      javax.inject.Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    return new CrispViewModel_Factory(Providers.asDaggerProvider(getCrispInfoUseCaseProvider), Providers.asDaggerProvider(resourceProvider), Providers.asDaggerProvider(appBuildConfigProvider), Providers.asDaggerProvider(utilProvider), Providers.asDaggerProvider(networkConnectivityObserverProvider));
  }

  public static CrispViewModel_Factory create(
      Provider<GetCrispInfoUserUseCase> getCrispInfoUseCaseProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<AppBuildConfig> appBuildConfigProvider, Provider<UtilProvider> utilProvider,
      Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    return new CrispViewModel_Factory(getCrispInfoUseCaseProvider, resourceProvider, appBuildConfigProvider, utilProvider, networkConnectivityObserverProvider);
  }

  /**
   * Constructs the view model without the observer. Direct callers must also run member injection,
   * as get() does.
   */
  public static CrispViewModel newInstance(GetCrispInfoUserUseCase getCrispInfoUseCase,
      ResourceProvider resourceProvider, AppBuildConfig appBuildConfig, UtilProvider utilProvider) {
    return new CrispViewModel(getCrispInfoUseCase, resourceProvider, appBuildConfig, utilProvider);
  }
}
