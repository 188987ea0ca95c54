/*
 * Sets the NetworkConnectivityObserver on a CefrLevelViewModel that has already been built. It
 * delegates to BaseViewModel_MembersInjector, so the base-class field is filled the same way the
 * factory's get() fills it.
 */
package valsalio.amooz.feature_student.screen.cefrLevel;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

import valsalio.amooz.common.base.BaseViewModel_MembersInjector;
import valsalio.amooz.common_domain.api.NetworkConnectivityObserver;

public final class CefrLevelViewModel_MembersInjector implements MembersInjector<CefrLevelViewModel> {
  private final Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider;

  public CefrLevelViewModel_MembersInjector(
      Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    this.networkConnectivityObserverProvider = networkConnectivityObserverProvider;
  }

  public static MembersInjector<CefrLevelViewModel> create(
      Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    return new CefrLevelViewModel_MembersInjector(networkConnectivityObserverProvider);
  }

  public static MembersInjector<CefrLevelViewModel> create(
      javax.inject.Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    // The javax.inject form is adapted with Providers.asDaggerProvider so the single field keeps
    // one type.
    return new CefrLevelViewModel_MembersInjector(Providers.asDaggerProvider(networkConnectivityObserverProvider));
  }

  @Override
  public void injectMembers(CefrLevelViewModel instance) {
    // Asks the provider on every call, so each injection receives whatever that binding yields at
    // that moment.
    BaseViewModel_MembersInjector.injectNetworkConnectivityObserver(instance, networkConnectivityObserverProvider.get());
  }
}
