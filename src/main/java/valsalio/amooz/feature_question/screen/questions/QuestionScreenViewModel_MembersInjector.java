/*
 * Sets the NetworkConnectivityObserver on a QuestionScreenViewModel that already exists, such as
 * one built through newInstance. This is the same step the factory's get performs after
 * construction. The injector holds a single provider and asks it for a value on every
 * injectMembers call, not when the injector is built.
 */
package valsalio.amooz.feature_question.screen.questions;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

import valsalio.amooz.common.base.BaseViewModel_MembersInjector;
import valsalio.amooz.common_domain.api.NetworkConnectivityObserver;

public final class QuestionScreenViewModel_MembersInjector implements MembersInjector<QuestionScreenViewModel> {
  private final Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider;

  public QuestionScreenViewModel_MembersInjector(
      Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    this.networkConnectivityObserverProvider = networkConnectivityObserverProvider;
  }

  public static MembersInjector<QuestionScreenViewModel> create(
      Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    return new QuestionScreenViewModel_MembersInjector(networkConnectivityObserverProvider);
  }

  /**
   * Adapts a javax.inject.Provider to Dagger's Provider before building the injector.
   */
  public static MembersInjector<QuestionScreenViewModel> create(
      javax.inject.Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    return new QuestionScreenViewModel_MembersInjector(Providers.asDaggerProvider(networkConnectivityObserverProvider));
  }

  @Override
  public void injectMembers(QuestionScreenViewModel instance) {
    // Delegates to BaseViewModel_MembersInjector because the observer field belongs to the base
    // view model class rather than to QuestionScreenViewModel.
    BaseViewModel_MembersInjector.injectNetworkConnectivityObserver(instance, networkConnectivityObserverProvider.get());
  }
}
