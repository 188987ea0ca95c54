/*
 * Supplies the NetworkConnectivityObserver to an existing FeedbackChainViewModel by delegating to
 * BaseViewModel_MembersInjector, the same step the factory runs after construction. The stored
 * provider is asked for an observer on every injectMembers call. Each create overload returns a
 * new injector; the javax.inject overload first wraps its provider with
 * Providers.asDaggerProvider.
 */
package valsalio.amooz.feature_student.screen.feedbackChain;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

import valsalio.amooz.common.base.BaseViewModel_MembersInjector;
import valsalio.amooz.common_domain.api.NetworkConnectivityObserver;

public final class FeedbackChainViewModel_MembersInjector implements MembersInjector<FeedbackChainViewModel> {
  private final Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider;

  public FeedbackChainViewModel_MembersInjector(
      Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    this.networkConnectivityObserverProvider = networkConnectivityObserverProvider;
  }

  public static MembersInjector<FeedbackChainViewModel> create(
      Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    return new FeedbackChainViewModel_MembersInjector(networkConnectivityObserverProvider);
  }

  public static MembersInjector<FeedbackChainViewModel> create(
      javax.inject.Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    return new FeedbackChainViewModel_MembersInjector(Providers.asDaggerProvider(networkConnectivityObserverProvider));
  }

  @Override
  public void injectMembers(FeedbackChainViewModel instance) {
    // A new get() is made per call, so whether repeated injections share one observer depends on
    // the provider.
    BaseViewModel_MembersInjector.injectNetworkConnectivityObserver(instance, networkConnectivityObserverProvider.get());
  }
}
