/*
 * Sets the injectable members of an already constructed LatestPlayedCoursesViewModel, which here
 * is only the network connectivity observer inherited from the base class. The work is delegated
 * to BaseViewModel_MembersInjector, and the observer comes from the stored provider.
 */
package valsalio.amooz.feature_explore.screen.latestPlayedCourses;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

import valsalio.amooz.common.base.BaseViewModel_MembersInjector;
import valsalio.amooz.common_domain.api.NetworkConnectivityObserver;

public final class LatestPlayedCoursesViewModel_MembersInjector implements MembersInjector<LatestPlayedCoursesViewModel> {
  private final Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider;

  public LatestPlayedCoursesViewModel_MembersInjector(
      Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    this.networkConnectivityObserverProvider = networkConnectivityObserverProvider;
  }

  public static MembersInjector<LatestPlayedCoursesViewModel> create(
      Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    return new LatestPlayedCoursesViewModel_MembersInjector(networkConnectivityObserverProvider);
  }

  /**
   * Accepts a javax.inject provider and converts it with Providers.asDaggerProvider, giving the
   * same injector as the other overload.
   */
  public static MembersInjector<LatestPlayedCoursesViewModel> create(
      javax.inject.Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    return new LatestPlayedCoursesViewModel_MembersInjector(Providers.asDaggerProvider(networkConnectivityObserverProvider));
  }

  @Override
  public void injectMembers(LatestPlayedCoursesViewModel instance) {
    // Calls the provider on every injection, so injecting two instances may give each its own
    // observer, depending on the provider's scope.
    BaseViewModel_MembersInjector.injectNetworkConnectivityObserver(instance, networkConnectivityObserverProvider.get());
  }
}
