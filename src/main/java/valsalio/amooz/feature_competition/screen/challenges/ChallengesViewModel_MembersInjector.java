/*
 * Sets the network connectivity observer on an already constructed ChallengesViewModel by
 * delegating to BaseViewModel_MembersInjector, the same step ChallengesViewModel_Factory.get
 * performs after construction. create accepts either a javax.inject provider, which it wraps, or a
 * Dagger provider.
 */
package valsalio.amooz.feature_competition.screen.challenges;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

import valsalio.amooz.common.base.BaseViewModel_MembersInjector;
import valsalio.amooz.common_domain.api.NetworkConnectivityObserver;

public final class ChallengesViewModel_MembersInjector implements MembersInjector<ChallengesViewModel> {
  private final Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider;

  public ChallengesViewModel_MembersInjector(
      Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    this.networkConnectivityObserverProvider = networkConnectivityObserverProvider;
  }

  public static MembersInjector<ChallengesViewModel> create(
      Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    return new ChallengesViewModel_MembersInjector(networkConnectivityObserverProvider);
  }

  public static MembersInjector<ChallengesViewModel> create(
      javax.inject.Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    return new ChallengesViewModel_MembersInjector(Providers.asDaggerProvider(networkConnectivityObserverProvider));
  }

  @Override
  public void injectMembers(ChallengesViewModel instance) {
    // The provider is queried on each injectMembers call. The instance must already exist, because
    // injection writes into it rather than creating it.
    BaseViewModel_MembersInjector.injectNetworkConnectivityObserver(instance, networkConnectivityObserverProvider.get());
  }
}
