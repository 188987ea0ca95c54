/*
 * Injects the network connectivity observer into a PreviewViewModel that already exists, which is
 * the same step the factory performs after construction. It keeps one provider and calls it on
 * every injectMembers call, so each injection fetches the value again. The create overloads accept
 * either provider type and adapt a javax.inject.Provider with Providers.asDaggerProvider.
 */
package valsalio.amooz.feature_explore.screen.preview;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

import valsalio.amooz.common.base.BaseViewModel_MembersInjector;
import valsalio.amooz.common_domain.api.NetworkConnectivityObserver;

public final class PreviewViewModel_MembersInjector implements MembersInjector<PreviewViewModel> {
  private final Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider;

  public PreviewViewModel_MembersInjector(
      Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    this.networkConnectivityObserverProvider = networkConnectivityObserverProvider;
  }

  public static MembersInjector<PreviewViewModel> create(
      Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    return new PreviewViewModel_MembersInjector(networkConnectivityObserverProvider);
  }

  public static MembersInjector<PreviewViewModel> create(
      javax.inject.Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    return new PreviewViewModel_MembersInjector(Providers.asDaggerProvider(networkConnectivityObserverProvider));
  }

  @Override
  public void injectMembers(PreviewViewModel instance) {
    // Injection is delegated to BaseViewModel_MembersInjector rather than setting anything in this
    // class.
    BaseViewModel_MembersInjector.injectNetworkConnectivityObserver(instance, networkConnectivityObserverProvider.get());
  }
}
