/*
 * Sets the NetworkConnectivityObserver on an existing CourseViewModel by delegating to
 * BaseViewModel_MembersInjector, the same step CourseViewModel_Factory performs after
 * construction. The provider is queried on every injectMembers call.
 */
package valsalio.amooz.feature_home.screen.course;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

import valsalio.amooz.common.base.BaseViewModel_MembersInjector;
import valsalio.amooz.common_domain.api.NetworkConnectivityObserver;

public final class CourseViewModel_MembersInjector implements MembersInjector<CourseViewModel> {
  private final Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider;

  public CourseViewModel_MembersInjector(
      Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    this.networkConnectivityObserverProvider = networkConnectivityObserverProvider;
  }

  public static MembersInjector<CourseViewModel> create(
      Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    return new CourseViewModel_MembersInjector(networkConnectivityObserverProvider);
  }

  /**
   * Wraps the javax.inject provider with Providers.asDaggerProvider; the other create overload
   * stores a Dagger provider directly.
   */
  public static MembersInjector<CourseViewModel> create(
      javax.inject.Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    return new CourseViewModel_MembersInjector(Providers.asDaggerProvider(networkConnectivityObserverProvider));
  }

  @Override
  public void injectMembers(CourseViewModel instance) {
    // Takes an instance that is already constructed; no constructor arguments are involved here.
    BaseViewModel_MembersInjector.injectNetworkConnectivityObserver(instance, networkConnectivityObserverProvider.get());
  }
}
