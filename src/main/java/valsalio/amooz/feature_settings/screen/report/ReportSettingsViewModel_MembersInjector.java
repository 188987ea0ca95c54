/*
 * Injects the member ReportSettingsViewModel inherits from its base class, here only the network
 * connectivity observer, by delegating to BaseViewModel_MembersInjector. This is the same step
 * ReportSettingsViewModel_Factory.get() runs after construction, offered for callers that already
 * hold an instance. Both create overloads return a new injector; the javax.inject one wraps its
 * provider first.
 */
package valsalio.amooz.feature_settings.screen.report;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

import valsalio.amooz.common.base.BaseViewModel_MembersInjector;
import valsalio.amooz.common_domain.api.NetworkConnectivityObserver;

public final class ReportSettingsViewModel_MembersInjector implements MembersInjector<ReportSettingsViewModel> {
  private final Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider;

  public ReportSettingsViewModel_MembersInjector(
      Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    this.networkConnectivityObserverProvider = networkConnectivityObserverProvider;
  }

  public static MembersInjector<ReportSettingsViewModel> create(
      Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    return new ReportSettingsViewModel_MembersInjector(networkConnectivityObserverProvider);
  }

  public static MembersInjector<ReportSettingsViewModel> create(
      javax.inject.Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    // Adapts the javax.inject provider so the stored field is always a Dagger provider.
    return new ReportSettingsViewModel_MembersInjector(Providers.asDaggerProvider(networkConnectivityObserverProvider));
  }

  @Override
  public void injectMembers(ReportSettingsViewModel instance) {
    // The observer is resolved at each injection, not when this injector is created, so the
    // provider decides whether repeated calls share one observer.
    BaseViewModel_MembersInjector.injectNetworkConnectivityObserver(instance, networkConnectivityObserverProvider.get());
  }
}
