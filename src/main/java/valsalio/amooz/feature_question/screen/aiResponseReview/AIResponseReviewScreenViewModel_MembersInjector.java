/*
 * Sets the NetworkConnectivityObserver on an AIResponseReviewScreenViewModel that already exists,
 * and hands the actual assignment to BaseViewModel_MembersInjector. It holds a single provider and
 * asks it for an observer on each injectMembers call. The javax.inject overload of create wraps
 * its argument into Dagger's provider type, while the other overload passes it straight through.
 */
package valsalio.amooz.feature_question.screen.aiResponseReview;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

import valsalio.amooz.common.base.BaseViewModel_MembersInjector;
import valsalio.amooz.common_domain.api.NetworkConnectivityObserver;

public final class AIResponseReviewScreenViewModel_MembersInjector implements MembersInjector<AIResponseReviewScreenViewModel> {
  private final Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider;

  public AIResponseReviewScreenViewModel_MembersInjector(
      Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    this.networkConnectivityObserverProvider = networkConnectivityObserverProvider;
  }

  public static MembersInjector<AIResponseReviewScreenViewModel> create(
      Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    return new AIResponseReviewScreenViewModel_MembersInjector(networkConnectivityObserverProvider);
  }

  public static MembersInjector<AIResponseReviewScreenViewModel> create(
      javax.inject.Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    return new AIResponseReviewScreenViewModel_MembersInjector(Providers.asDaggerProvider(networkConnectivityObserverProvider));
  }

  @Override
  public void injectMembers(AIResponseReviewScreenViewModel instance) {
    // Performs the same step the view model factory runs after construction, so an instance built
    // outside that factory can still get its observer here.
    BaseViewModel_MembersInjector.injectNetworkConnectivityObserver(instance, networkConnectivityObserverProvider.get());
  }
}
