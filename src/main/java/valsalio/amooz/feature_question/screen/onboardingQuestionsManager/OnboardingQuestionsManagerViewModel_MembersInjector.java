/*
 * Injects the NetworkConnectivityObserver into an already built
 * OnboardingQuestionsManagerViewModel. It holds one provider, and each injectMembers call fetches
 * a value and passes it to BaseViewModel_MembersInjector. The two create overloads mirror the
 * factory's: javax.inject providers are wrapped with Providers.asDaggerProvider, and
 * dagger.internal ones are used as is.
 */
package valsalio.amooz.feature_question.screen.onboardingQuestionsManager;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

import valsalio.amooz.common.base.BaseViewModel_MembersInjector;
import valsalio.amooz.common_domain.api.NetworkConnectivityObserver;

public final class OnboardingQuestionsManagerViewModel_MembersInjector implements MembersInjector<OnboardingQuestionsManagerViewModel> {
  private final Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider;

  public OnboardingQuestionsManagerViewModel_MembersInjector(
      Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    this.networkConnectivityObserverProvider = networkConnectivityObserverProvider;
  }

  public static MembersInjector<OnboardingQuestionsManagerViewModel> create(
      Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    return new OnboardingQuestionsManagerViewModel_MembersInjector(networkConnectivityObserverProvider);
  }

  public static MembersInjector<OnboardingQuestionsManagerViewModel> create(
      javax.inject.Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    return new OnboardingQuestionsManagerViewModel_MembersInjector(Providers.asDaggerProvider(networkConnectivityObserverProvider));
  }

  @Override
  public void injectMembers(OnboardingQuestionsManagerViewModel instance) {
    // Calls the provider again on every invocation, so injecting the same instance twice sets the
    // observer twice.
    BaseViewModel_MembersInjector.injectNetworkConnectivityObserver(instance, networkConnectivityObserverProvider.get());
  }
}
