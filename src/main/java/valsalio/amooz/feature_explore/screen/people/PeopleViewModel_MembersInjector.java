/*
 * Injects the network connectivity observer into a PeopleViewModel that already exists, which is
 * the same step the factory performs after construction. It keeps one provider and calls it on
 * every injectMembers call, so each injection fetches the value again. The create overloads accept
 * either provider type and adapt a javax.inject.Provider with Providers.asDaggerProvider.
 */
package valsalio.amooz.feature_explore.screen.people;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

import valsalio.amooz.common.base.BaseViewModel_MembersInjector;
import valsalio.amooz.common_domain.api.NetworkConnectivityObserver;

public final class PeopleViewModel_MembersInjector implements MembersInjector<PeopleViewModel> {
  private final Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider;

  public PeopleViewModel_MembersInjector(
      Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    this.networkConnectivityObserverProvider = networkConnectivityObserverProvider;
  }

  public static MembersInjector<PeopleViewModel> create(
      Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    return new PeopleViewModel_MembersInjector(networkConnectivityObserverProvider);
  }

  public static MembersInjector<PeopleViewModel> create(
      javax.inject.Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    return new PeopleViewModel_MembersInjector(Providers.asDaggerProvider(networkConnectivityObserverProvider));
  }

  @Override
  public void injectMembers(PeopleViewModel instance) {
    // Injection is delegated to BaseViewModel_MembersInjector rather than setting anything in this
    // class.
    BaseViewModel_MembersInjector.injectNetworkConnectivityObserver(instance, networkConnectivityObserverProvider.get());
  }
}
