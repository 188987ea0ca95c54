/*
 * Injects the NetworkConnectivityObserver into an existing StoryScreenViewModel by delegating to
 * BaseViewModel_MembersInjector, the same step StoryScreenViewModel_Factory.get() performs after
 * construction. The create overloads accept either provider type and wrap the javax.inject one
 * with Providers.asDaggerProvider.
 */
package valsalio.amooz.feature_story.screen;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

import valsalio.amooz.common.base.BaseViewModel_MembersInjector;
import valsalio.amooz.common_domain.api.NetworkConnectivityObserver;

public final class StoryScreenViewModel_MembersInjector implements MembersInjector<StoryScreenViewModel> {
  private final Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider;

  public StoryScreenViewModel_MembersInjector(
      Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    this.networkConnectivityObserverProvider = networkConnectivityObserverProvider;
  }

  public static MembersInjector<StoryScreenViewModel> create(
      Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    return new StoryScreenViewModel_MembersInjector(networkConnectivityObserverProvider);
  }

  public static MembersInjector<StoryScreenViewModel> create(
      javax.inject.Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    return new StoryScreenViewModel_MembersInjector(Providers.asDaggerProvider(networkConnectivityObserverProvider));
  }

  @Override
  public void injectMembers(StoryScreenViewModel instance) {
    // The provider is queried on every call, so injecting the same instance twice may give it a
    // different observer unless the provider returns a shared one.
    BaseViewModel_MembersInjector.injectNetworkConnectivityObserver(instance, networkConnectivityObserverProvider.get());
  }
}
