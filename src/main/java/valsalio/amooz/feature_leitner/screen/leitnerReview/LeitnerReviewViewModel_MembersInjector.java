/*
 * Sets the network connectivity observer on an already constructed LeitnerReviewViewModel by
 * delegating to BaseViewModel_MembersInjector. This is the same member step that
 * LeitnerReviewViewModel_Factory.get() performs after construction, offered here for instances
 * built some other way, such as through newInstance.
 */
package valsalio.amooz.feature_leitner.screen.leitnerReview;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

import valsalio.amooz.common.base.BaseViewModel_MembersInjector;
import valsalio.amooz.common_domain.api.NetworkConnectivityObserver;

public final class LeitnerReviewViewModel_MembersInjector implements MembersInjector<LeitnerReviewViewModel> {
  private final Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider;

  public LeitnerReviewViewModel_MembersInjector(
      Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    this.networkConnectivityObserverProvider = networkConnectivityObserverProvider;
  }

  public static MembersInjector<LeitnerReviewViewModel> create(
      Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    return new LeitnerReviewViewModel_MembersInjector(networkConnectivityObserverProvider);
  }

  /**
   * The javax.inject provider is wrapped by Providers.asDaggerProvider so that it fits the single
   * Dagger-typed field.
   */
  public static MembersInjector<LeitnerReviewViewModel> create(
      javax.inject.Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    return new LeitnerReviewViewModel_MembersInjector(Providers.asDaggerProvider(networkConnectivityObserverProvider));
  }

  @Override
  public void injectMembers(LeitnerReviewViewModel instance) {
    // The provider is asked again on every call, so injecting the same instance twice fetches the
    // observer twice.
    BaseViewModel_MembersInjector.injectNetworkConnectivityObserver(instance, networkConnectivityObserverProvider.get());
  }
}
