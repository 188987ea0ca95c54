/*
 * Sets the network connectivity observer on an ExploreCategoriesViewModel that already exists. It
 * uses the same BaseViewModel_MembersInjector step that the factory's get() runs after
 * construction. Each injectMembers call asks the stored provider for a value again, and the
 * constructor arguments are left alone.
 */
package valsalio.amooz.feature_explore.screen.exploreCategories;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

import valsalio.amooz.common.base.BaseViewModel_MembersInjector;
import valsalio.amooz.common_domain.api.NetworkConnectivityObserver;

public final class ExploreCategoriesViewModel_MembersInjector implements MembersInjector<ExploreCategoriesViewModel> {
  private final Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider;

  public ExploreCategoriesViewModel_MembersInjector(
      Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    this.networkConnectivityObserverProvider = networkConnectivityObserverProvider;
  }

  public static MembersInjector<ExploreCategoriesViewModel> create(
      Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    return new ExploreCategoriesViewModel_MembersInjector(networkConnectivityObserverProvider);
  }

  /**
   * Wraps the javax.inject provider with Providers.asDaggerProvider so the constructor receives
   * the dagger.internal.Provider type it keeps. The other overload takes that type directly.
   */
  public static MembersInjector<ExploreCategoriesViewModel> create(
      javax.inject.Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    return new ExploreCategoriesViewModel_MembersInjector(Providers.asDaggerProvider(networkConnectivityObserverProvider));
  }

  @Override
  public void injectMembers(ExploreCategoriesViewModel instance) {
    // The instance must already be constructed; only the observer is supplied here.
    BaseViewModel_MembersInjector.injectNetworkConnectivityObserver(instance, networkConnectivityObserverProvider.get());
  }
}
