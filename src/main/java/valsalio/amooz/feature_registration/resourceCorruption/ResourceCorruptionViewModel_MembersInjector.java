/*
 * Injects the base-class NetworkConnectivityObserver into a ResourceCorruptionViewModel that
 * already exists. This is the same member step the factory's get() performs right after
 * construction. The create overloads accept Dagger providers as they are, or javax.inject
 * providers wrapped through Providers.asDaggerProvider.
 */
package valsalio.amooz.feature_registration.resourceCorruption;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

import valsalio.amooz.common.base.BaseViewModel_MembersInjector;
import valsalio.amooz.common_domain.api.NetworkConnectivityObserver;

public final class ResourceCorruptionViewModel_MembersInjector implements MembersInjector<ResourceCorruptionViewModel> {
  private final Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider;

  public ResourceCorruptionViewModel_MembersInjector(
      Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    this.networkConnectivityObserverProvider = networkConnectivityObserverProvider;
  }

  public static MembersInjector<ResourceCorruptionViewModel> create(
      Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    return new ResourceCorruptionViewModel_MembersInjector(networkConnectivityObserverProvider);
  }

  public static MembersInjector<ResourceCorruptionViewModel> create(
      javax.inject.Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    return new ResourceCorruptionViewModel_MembersInjector(Providers.asDaggerProvider(networkConnectivityObserverProvider));
  }

  @Override
  public void injectMembers(ResourceCorruptionViewModel instance) {
    // The observer is fetched on each call, so every injected instance receives whatever the
    // provider returns at that moment. BaseViewModel_MembersInjector performs the actual
    // assignment.
    BaseViewModel_MembersInjector.injectNetworkConnectivityObserver(instance, networkConnectivityObserverProvider.get());
  }
}
