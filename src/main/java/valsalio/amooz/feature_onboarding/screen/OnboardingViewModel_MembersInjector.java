/*
 * Injects the one member OnboardingViewModel receives after construction, its network connectivity
 * observer. It does this by delegating to BaseViewModel_MembersInjector with a fresh value from
 * the stored provider on each injectMembers call.
 */
package valsalio.amooz.feature_onboarding.screen;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

import valsalio.amooz.common.base.BaseViewModel_MembersInjector;
import valsalio.amooz.common_domain.api.NetworkConnectivityObserver;

public final class OnboardingViewModel_MembersInjector implements MembersInjector<OnboardingViewModel> {
  private final Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider;

  public OnboardingViewModel_MembersInjector(
      Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    this.networkConnectivityObserverProvider = networkConnectivityObserverProvider;
  }

  public static MembersInjector<OnboardingViewModel> create(
      Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    return new OnboardingViewModel_MembersInjector(networkConnectivityObserverProvider);
  }

  /**
   * Accepts a javax.inject provider and adapts it with Providers.asDaggerProvider; the other
   * create overload passes a Dagger provider through unchanged.
   */
  public static MembersInjector<OnboardingViewModel> create(
      javax.inject.Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    return new OnboardingViewModel_MembersInjector(Providers.asDaggerProvider(networkConnectivityObserverProvider));
  }

  @Override
  public void injectMembers(OnboardingViewModel instance) {
    // Performs the same step OnboardingViewModel_Factory.get does after construction, so any
    // instance passed in must already be constructed.
    BaseViewModel_MembersInjector.injectNetworkConnectivityObserver(instance, networkConnectivityObserverProvider.get());
  }
}
