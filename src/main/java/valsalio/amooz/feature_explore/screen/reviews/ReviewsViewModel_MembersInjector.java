/*
 * Fills the injectable member of a ReviewsViewModel that was constructed elsewhere, such as
 * through the factory's newInstance. Its only member is the NetworkConnectivityObserver, which is
 * set through BaseViewModel_MembersInjector. There are two create overloads: one takes a Dagger
 * provider, and the other wraps a javax.inject provider so that the stored field has a single
 * type.
 */
package valsalio.amooz.feature_explore.screen.reviews;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

import valsalio.amooz.common.base.BaseViewModel_MembersInjector;
import valsalio.amooz.common_domain.api.NetworkConnectivityObserver;

public final class ReviewsViewModel_MembersInjector implements MembersInjector<ReviewsViewModel> {
  private final Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider;

  public ReviewsViewModel_MembersInjector(
      Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    this.networkConnectivityObserverProvider = networkConnectivityObserverProvider;
  }

  public static MembersInjector<ReviewsViewModel> create(
      Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    return new ReviewsViewModel_MembersInjector(networkConnectivityObserverProvider);
  }

  public static MembersInjector<ReviewsViewModel> create(
      javax.inject.Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    return new ReviewsViewModel_MembersInjector(Providers.asDaggerProvider(networkConnectivityObserverProvider));
  }

  @Override
  public void injectMembers(ReviewsViewModel instance) {
    // A fresh get() runs on every call; injecting the same instance twice overwrites the observer
    // with whatever the provider returns then.
    BaseViewModel_MembersInjector.injectNetworkConnectivityObserver(instance, networkConnectivityObserverProvider.get());
  }
}
