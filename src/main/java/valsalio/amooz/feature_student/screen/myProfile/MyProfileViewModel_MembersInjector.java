/*
 * Sets up the members of an existing MyProfileViewModel. Its only member is the
 * NetworkConnectivityObserver, which it passes to BaseViewModel_MembersInjector.
 */
package valsalio.amooz.feature_student.screen.myProfile;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

import valsalio.amooz.common.base.BaseViewModel_MembersInjector;
import valsalio.amooz.common_domain.api.NetworkConnectivityObserver;

public final class MyProfileViewModel_MembersInjector implements MembersInjector<MyProfileViewModel> {
  private final Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider;

  public MyProfileViewModel_MembersInjector(
      Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    this.networkConnectivityObserverProvider = networkConnectivityObserverProvider;
  }

  public static MembersInjector<MyProfileViewModel> create(
      Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    return new MyProfileViewModel_MembersInjector(networkConnectivityObserverProvider);
  }

  /**
   * Takes a javax.inject provider and wraps it with Providers.asDaggerProvider before building the
   * injector.
   */
  public static MembersInjector<MyProfileViewModel> create(
      javax.inject.Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    return new MyProfileViewModel_MembersInjector(Providers.asDaggerProvider(networkConnectivityObserverProvider));
  }

  @Override
  public void injectMembers(MyProfileViewModel instance) {
    // The provider is asked for the observer on each injectMembers call, so injecting one instance
    // twice requests the observer twice.
    BaseViewModel_MembersInjector.injectNetworkConnectivityObserver(instance, networkConnectivityObserverProvider.get());
  }
}
