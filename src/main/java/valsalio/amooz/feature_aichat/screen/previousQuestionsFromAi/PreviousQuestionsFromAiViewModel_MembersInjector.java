/*
 * Applies member injection to an already built PreviousQuestionsFromAiViewModel. injectMembers
 * takes a network connectivity observer from its single provider and hands it to
 * BaseViewModel_MembersInjector, which sets it on the instance. This is the same step the view
 * model factory performs right after construction, available here for an object built another way.
 * The create overloads accept either a Dagger provider or a javax.inject provider, which is
 * wrapped with Providers.asDaggerProvider.
 */
package valsalio.amooz.feature_aichat.screen.previousQuestionsFromAi;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

import valsalio.amooz.common.base.BaseViewModel_MembersInjector;
import valsalio.amooz.common_domain.api.NetworkConnectivityObserver;

public final class PreviousQuestionsFromAiViewModel_MembersInjector implements MembersInjector<PreviousQuestionsFromAiViewModel> {
  private final Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider;

  public PreviousQuestionsFromAiViewModel_MembersInjector(
      Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    this.networkConnectivityObserverProvider = networkConnectivityObserverProvider;
  }

  public static MembersInjector<PreviousQuestionsFromAiViewModel> create(
      Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    return new PreviousQuestionsFromAiViewModel_MembersInjector(networkConnectivityObserverProvider);
  }

  public static MembersInjector<PreviousQuestionsFromAiViewModel> create(
      javax.inject.Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    return new PreviousQuestionsFromAiViewModel_MembersInjector(Providers.asDaggerProvider(networkConnectivityObserverProvider));
  }

  /**
   * Each call asks the provider again, so injecting the same instance twice fetches the observer
   * twice.
   */
  @Override
  public void injectMembers(PreviousQuestionsFromAiViewModel instance) {
    BaseViewModel_MembersInjector.injectNetworkConnectivityObserver(instance, networkConnectivityObserverProvider.get());
  }
}
