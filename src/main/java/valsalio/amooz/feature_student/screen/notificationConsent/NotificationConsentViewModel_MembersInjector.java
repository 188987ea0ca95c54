/*
 * Fills in the injected members of an already constructed NotificationConsentViewModel. The only
 * such member is the network connectivity observer, which is passed to the base view model's
 * member injector helper. Both create overloads produce the same injector; the javax.inject one
 * first wraps its provider with Providers.asDaggerProvider.
 */
package valsalio.amooz.feature_student.screen.notificationConsent;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

import valsalio.amooz.common.base.BaseViewModel_MembersInjector;
import valsalio.amooz.common_domain.api.NetworkConnectivityObserver;

public final class NotificationConsentViewModel_MembersInjector implements MembersInjector<NotificationConsentViewModel> {
  private final Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider;

  public NotificationConsentViewModel_MembersInjector(
      Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    this.networkConnectivityObserverProvider = networkConnectivityObserverProvider;
  }

  public static MembersInjector<NotificationConsentViewModel> create(
      Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    return new NotificationConsentViewModel_MembersInjector(networkConnectivityObserverProvider);
  }

  public static MembersInjector<NotificationConsentViewModel> create(
      javax.inject.Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    return new NotificationConsentViewModel_MembersInjector(Providers.asDaggerProvider(networkConnectivityObserverProvider));
  }

  @Override
  public void injectMembers(NotificationConsentViewModel instance) {
    // The provider is read on every call. Injecting the same instance twice therefore replaces the
    // observer with whatever the provider returns the second time.
    BaseViewModel_MembersInjector.injectNetworkConnectivityObserver(instance, networkConnectivityObserverProvider.get());
  }
}
