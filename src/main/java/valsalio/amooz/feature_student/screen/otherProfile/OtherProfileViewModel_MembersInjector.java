/*
 * Sets the members of an existing OtherProfileViewModel that are injected after construction. Only
 * the network connectivity observer is set, and it goes through the base view model's member
 * injector helper. The javax.inject create overload wraps its provider with
 * Providers.asDaggerProvider, and otherwise both overloads are the same.
 */
package valsalio.amooz.feature_student.screen.otherProfile;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

import valsalio.amooz.common.base.BaseViewModel_MembersInjector;
import valsalio.amooz.common_domain.api.NetworkConnectivityObserver;

public final class OtherProfileViewModel_MembersInjector implements MembersInjector<OtherProfileViewModel> {
  private final Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider;

  public OtherProfileViewModel_MembersInjector(
      Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    this.networkConnectivityObserverProvider = networkConnectivityObserverProvider;
  }

  public static MembersInjector<OtherProfileViewModel> create(
      Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    return new OtherProfileViewModel_MembersInjector(networkConnectivityObserverProvider);
  }

  public static MembersInjector<OtherProfileViewModel> create(
      javax.inject.Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    return new OtherProfileViewModel_MembersInjector(Providers.asDaggerProvider(networkConnectivityObserverProvider));
  }

  @Override
  public void injectMembers(OtherProfileViewModel instance) {
    // The provider is read on each call, so a second injection on the same instance overwrites the
    // observer with the provider's new result.
    BaseViewModel_MembersInjector.injectNetworkConnectivityObserver(instance, networkConnectivityObserverProvider.get());
  }
}
