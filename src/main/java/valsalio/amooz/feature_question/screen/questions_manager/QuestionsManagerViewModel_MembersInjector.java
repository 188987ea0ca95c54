/*
 * Supplies the network connectivity observer to an already constructed QuestionsManagerViewModel.
 * It holds one provider and delegates the actual injection to BaseViewModel_MembersInjector, the
 * same call that QuestionsManagerViewModel_Factory.get() makes after construction.
 */
package valsalio.amooz.feature_question.screen.questions_manager;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

import valsalio.amooz.common.base.BaseViewModel_MembersInjector;
import valsalio.amooz.common_domain.api.NetworkConnectivityObserver;

public final class QuestionsManagerViewModel_MembersInjector implements MembersInjector<QuestionsManagerViewModel> {
  private final Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider;

  public QuestionsManagerViewModel_MembersInjector(
      Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    this.networkConnectivityObserverProvider = networkConnectivityObserverProvider;
  }

  public static MembersInjector<QuestionsManagerViewModel> create(
      Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    return new QuestionsManagerViewModel_MembersInjector(networkConnectivityObserverProvider);
  }

  /**
   * javax.inject overload; it wraps the provider with Providers.asDaggerProvider so the stored
   * field keeps a single type.
   */
  public static MembersInjector<QuestionsManagerViewModel> create(
      javax.inject.Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    return new QuestionsManagerViewModel_MembersInjector(Providers.asDaggerProvider(networkConnectivityObserverProvider));
  }

  @Override
  public void injectMembers(QuestionsManagerViewModel instance) {
    // Resolves the provider again on every call. Injecting into the same instance twice therefore
    // queries the provider twice, and the instance must already exist.
    BaseViewModel_MembersInjector.injectNetworkConnectivityObserver(instance, networkConnectivityObserverProvider.get());
  }
}
