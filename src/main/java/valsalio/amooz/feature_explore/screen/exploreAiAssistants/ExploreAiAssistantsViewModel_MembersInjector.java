/*
 * Sets the injectable members of an ExploreAiAssistantsViewModel that has already been
 * constructed. Here the only member is the network connectivity observer, which injectMembers
 * fetches from the stored provider and hands to the BaseViewModel injector. The create overloads
 * differ only in whether they first wrap a javax.inject provider.
 */
package valsalio.amooz.feature_explore.screen.exploreAiAssistants;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

import valsalio.amooz.common.base.BaseViewModel_MembersInjector;
import valsalio.amooz.common_domain.api.NetworkConnectivityObserver;

public final class ExploreAiAssistantsViewModel_MembersInjector implements MembersInjector<ExploreAiAssistantsViewModel> {
  private final Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider;

  public ExploreAiAssistantsViewModel_MembersInjector(
      Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    this.networkConnectivityObserverProvider = networkConnectivityObserverProvider;
  }

  public static MembersInjector<ExploreAiAssistantsViewModel> create(
      Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    return new ExploreAiAssistantsViewModel_MembersInjector(networkConnectivityObserverProvider);
  }

  public static MembersInjector<ExploreAiAssistantsViewModel> create(
      javax.inject.Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    return new ExploreAiAssistantsViewModel_MembersInjector(Providers.asDaggerProvider(networkConnectivityObserverProvider));
  }

  @Override
  public void injectMembers(ExploreAiAssistantsViewModel instance) {
    // Uses the BaseViewModel injector for the observer; the view model factory's get() makes the
    // same call right after construction, so both paths leave the instance in the same state.
    BaseViewModel_MembersInjector.injectNetworkConnectivityObserver(instance, networkConnectivityObserverProvider.get());
  }
}
