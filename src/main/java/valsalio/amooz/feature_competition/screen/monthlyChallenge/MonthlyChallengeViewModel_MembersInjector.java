/*
 * Injects the NetworkConnectivityObserver into an already built MonthlyChallengeViewModel; it
 * never creates the view model and sets no other member. The create overloads mirror the
 * factory's, and the javax.inject variant wraps its provider through Providers.asDaggerProvider.
 */
package valsalio.amooz.feature_competition.screen.monthlyChallenge;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

import valsalio.amooz.common.base.BaseViewModel_MembersInjector;
import valsalio.amooz.common_domain.api.NetworkConnectivityObserver;

public final class MonthlyChallengeViewModel_MembersInjector implements MembersInjector<MonthlyChallengeViewModel> {
  private final Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider;

  public MonthlyChallengeViewModel_MembersInjector(
      Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    this.networkConnectivityObserverProvider = networkConnectivityObserverProvider;
  }

  public static MembersInjector<MonthlyChallengeViewModel> create(
      Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    return new MonthlyChallengeViewModel_MembersInjector(networkConnectivityObserverProvider);
  }

  public static MembersInjector<MonthlyChallengeViewModel> create(
      javax.inject.Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    return new MonthlyChallengeViewModel_MembersInjector(Providers.asDaggerProvider(networkConnectivityObserverProvider));
  }

  /**
   * Asks the provider for an observer on each call and passes it to BaseViewModel_MembersInjector.
   * This is the same step the factory's get performs after construction, so instances built
   * elsewhere can receive the observer too.
   */
  @Override
  public void injectMembers(MonthlyChallengeViewModel instance) {
    BaseViewModel_MembersInjector.injectNetworkConnectivityObserver(instance, networkConnectivityObserverProvider.get());
  }
}
