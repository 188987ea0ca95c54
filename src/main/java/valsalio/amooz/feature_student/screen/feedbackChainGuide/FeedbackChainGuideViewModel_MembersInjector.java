/*
 * Sets the NetworkConnectivityObserver on an already constructed FeedbackChainGuideViewModel, for
 * when Dagger fills the members of an instance it did not build. The work is delegated to the base
 * view model's injector. The javax.inject overload of create wraps its provider as a Dagger
 * provider, while the other overload stores it as is.
 */
package valsalio.amooz.feature_student.screen.feedbackChainGuide;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

import valsalio.amooz.common.base.BaseViewModel_MembersInjector;
import valsalio.amooz.common_domain.api.NetworkConnectivityObserver;

public final class FeedbackChainGuideViewModel_MembersInjector implements MembersInjector<FeedbackChainGuideViewModel> {
  private final Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider;

  public FeedbackChainGuideViewModel_MembersInjector(
      Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    this.networkConnectivityObserverProvider = networkConnectivityObserverProvider;
  }

  public static MembersInjector<FeedbackChainGuideViewModel> create(
      Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    return new FeedbackChainGuideViewModel_MembersInjector(networkConnectivityObserverProvider);
  }

  public static MembersInjector<FeedbackChainGuideViewModel> create(
      javax.inject.Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    return new FeedbackChainGuideViewModel_MembersInjector(Providers.asDaggerProvider(networkConnectivityObserverProvider));
  }

  @Override
  public void injectMembers(FeedbackChainGuideViewModel instance) {
    // Each call pulls a fresh value from the provider. A scoped provider therefore gives every
    // instance the same observer, and an unscoped one gives each injection its own.
    BaseViewModel_MembersInjector.injectNetworkConnectivityObserver(instance, networkConnectivityObserverProvider.get());
  }
}
