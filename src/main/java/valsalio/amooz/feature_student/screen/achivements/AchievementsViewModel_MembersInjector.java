/*
 * Injects the NetworkConnectivityObserver into an AchievementsViewModel that already exists. It
 * delegates to BaseViewModel_MembersInjector, which sets the member declared on the base class.
 * AchievementsViewModel_Factory.get() makes the same delegate call, so instances from that factory
 * already have the observer. This injector covers view models created some other way.
 */
package valsalio.amooz.feature_student.screen.achivements;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

import valsalio.amooz.common.base.BaseViewModel_MembersInjector;
import valsalio.amooz.common_domain.api.NetworkConnectivityObserver;

public final class AchievementsViewModel_MembersInjector implements MembersInjector<AchievementsViewModel> {
  private final Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider;

  public AchievementsViewModel_MembersInjector(
      Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    this.networkConnectivityObserverProvider = networkConnectivityObserverProvider;
  }

  public static MembersInjector<AchievementsViewModel> create(
      Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    return new AchievementsViewModel_MembersInjector(networkConnectivityObserverProvider);
  }

  /**
   * Adapts a javax.inject provider with Providers.asDaggerProvider, so both create overloads
   * produce the same injector.
   */
  public static MembersInjector<AchievementsViewModel> create(
      javax.inject.Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    return new AchievementsViewModel_MembersInjector(Providers.asDaggerProvider(networkConnectivityObserverProvider));
  }

  @Override
  public void injectMembers(AchievementsViewModel instance) {
    // The provider is queried at each injection, not when the injector is created.
    BaseViewModel_MembersInjector.injectNetworkConnectivityObserver(instance, networkConnectivityObserverProvider.get());
  }
}
