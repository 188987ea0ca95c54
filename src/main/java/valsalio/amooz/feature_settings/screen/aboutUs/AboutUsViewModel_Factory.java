/*
 * Creates AboutUsViewModel instances for Dagger in two steps. The constructor receives the util
 * provider and the app build config, and the network connectivity observer is set afterwards
 * through BaseViewModel's members injector. All three dependencies are resolved from the stored
 * providers only when get runs. The create overloads accept either Dagger or javax.inject
 * providers.
 */
package valsalio.amooz.feature_settings.screen.aboutUs;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import valsalio.amooz.common.base.BaseViewModel_MembersInjector;
import valsalio.amooz.common_domain.AppBuildConfig;
import valsalio.amooz.common_domain.UtilProvider;
import valsalio.amooz.common_domain.api.NetworkConnectivityObserver;

public final class AboutUsViewModel_Factory implements Factory<AboutUsViewModel> {
  private final Provider<UtilProvider> utilProvider;

  private final Provider<AppBuildConfig> appBuildConfigProvider;

  private final Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider;

  public AboutUsViewModel_Factory(Provider<UtilProvider> utilProvider,
      Provider<AppBuildConfig> appBuildConfigProvider,
      Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    this.utilProvider = utilProvider;
    this.appBuildConfigProvider = appBuildConfigProvider;
    this.networkConnectivityObserverProvider = networkConnectivityObserverProvider;
  }

  @Override
  public AboutUsViewModel get() {
    // newInstance covers only the constructor arguments, so the observer is not yet set when the
    // constructor runs.
    AboutUsViewModel instance = newInstance(utilProvider.get(), appBuildConfigProvider.get());
    // Injection has to follow construction. A caller that uses newInstance directly gets a view
    // model without the observer unless it injects it separately, as
    // AboutUsViewModel_MembersInjector does.
    BaseViewModel_MembersInjector.injectNetworkConnectivityObserver(instance, networkConnectivityObserverProvider.get());
    return instance;
  }

  public static AboutUsViewModel_Factory create(
      javax.inject.Provider<UtilProvider> utilProvider,
      javax.inject.Provider<AppBuildConfig> appBuildConfigProvider,
      javax.inject.Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    // Wraps each javax.inject provider for Dagger's Provider type, keeping the same argument
    // order.
    return new AboutUsViewModel_Factory(Providers.asDaggerProvider(utilProvider), Providers.asDaggerProvider(appBuildConfigProvider), Providers.asDaggerProvider(networkConnectivityObserverProvider));
  }

  public static AboutUsViewModel_Factory create(Provider<UtilProvider> utilProvider,
      Provider<AppBuildConfig> appBuildConfigProvider,
      Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    return new AboutUsViewModel_Factory(utilProvider, appBuildConfigProvider, networkConnectivityObserverProvider);
  }

  public static AboutUsViewModel newInstance(UtilProvider utilProvider,
      AppBuildConfig appBuildConfig) {
    return new AboutUsViewModel(utilProvider, appBuildConfig);
  }
}
