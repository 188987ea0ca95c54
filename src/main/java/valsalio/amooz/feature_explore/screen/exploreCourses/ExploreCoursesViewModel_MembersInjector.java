/*
 * Sets the network connectivity observer on an existing ExploreCoursesViewModel. It uses the same
 * BaseViewModel_MembersInjector call that the factory's get() makes after construction. The
 * provider is asked for a value again on every injectMembers call, and the constructor arguments
 * are not involved.
 */
package valsalio.amooz.feature_explore.screen.exploreCourses;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

import valsalio.amooz.common.base.BaseViewModel_MembersInjector;
import valsalio.amooz.common_domain.api.NetworkConnectivityObserver;

public final class ExploreCoursesViewModel_MembersInjector implements MembersInjector<ExploreCoursesViewModel> {
  private final Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider;

  public ExploreCoursesViewModel_MembersInjector(
      Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    this.networkConnectivityObserverProvider = networkConnectivityObserverProvider;
  }

  public static MembersInjector<ExploreCoursesViewModel> create(
      Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    return new ExploreCoursesViewModel_MembersInjector(networkConnectivityObserverProvider);
  }

  /**
   * Wraps the javax.inject provider with Providers.asDaggerProvider to match the stored
   * dagger.internal.Provider type. The other overload accepts that type directly.
   */
  public static MembersInjector<ExploreCoursesViewModel> create(
      javax.inject.Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    return new ExploreCoursesViewModel_MembersInjector(Providers.asDaggerProvider(networkConnectivityObserverProvider));
  }

  @Override
  public void injectMembers(ExploreCoursesViewModel instance) {
    // The instance must already exist; this only supplies the observer.
    BaseViewModel_MembersInjector.injectNetworkConnectivityObserver(instance, networkConnectivityObserverProvider.get());
  }
}
