/*
 * Sets the NetworkConnectivityObserver on an already built NotificationSettingsViewModel, the same
 * step NotificationSettingsViewModel_Factory.get() takes right after construction. One create
 * overload takes a dagger.internal provider as it is. The other adapts a javax.inject provider
 * with Providers.asDaggerProvider before storing it.
 */
package valsalio.amooz.feature_settings.screen.notifications;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

import valsalio.amooz.common.base.BaseViewModel_MembersInjector;
import valsalio.amooz.common_domain.api.NetworkConnectivityObserver;

public final class NotificationSettingsViewModel_MembersInjector implements MembersInjector<NotificationSettingsViewModel> {
  private final Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider;

  public NotificationSettingsViewModel_MembersInjector(
      Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    this.networkConnectivityObserverProvider = networkConnectivityObserverProvider;
  }

  public static MembersInjector<NotificationSettingsViewModel> create(
      Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    return new NotificationSettingsViewModel_MembersInjector(networkConnectivityObserverProvider);
  }

  public static MembersInjector<NotificationSettingsViewModel> create(
      javax.inject.Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    return new NotificationSettingsViewModel_MembersInjector(Providers.asDaggerProvider(networkConnectivityObserverProvider));
  }

  @Override
  public void injectMembers(NotificationSettingsViewModel instance) {
    // The provider is called on each injection, so whether instances share one observer depends on
    // that provider's scope; the write itself is done by BaseViewModel_MembersInjector.
    BaseViewModel_MembersInjector.injectNetworkConnectivityObserver(instance, networkConnectivityObserverProvider.get());
  }
}
