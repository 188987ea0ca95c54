/*
 * Sets the NetworkConnectivityObserver field on an already constructed BaseViewModel, as Dagger
 * does for field injection. The provider is held from creation and read only when injectMembers
 * runs, so each injection takes whatever observer the provider returns at that moment and
 * overwrites any value the field held.
 */
package valsalio.amooz.common.base;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

import valsalio.amooz.common_domain.api.NetworkConnectivityObserver;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BaseViewModel_MembersInjector implements MembersInjector<BaseViewModel> {
  private final Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider;

  public BaseViewModel_MembersInjector(
      Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    this.networkConnectivityObserverProvider = networkConnectivityObserverProvider;
  }

  public static MembersInjector<BaseViewModel> create(
      Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    return new BaseViewModel_MembersInjector(networkConnectivityObserverProvider);
  }

  // The javax.inject overload wraps its provider with Providers.asDaggerProvider; otherwise it
  // matches the one above.
  public static MembersInjector<BaseViewModel> create(
      javax.inject.Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    return new BaseViewModel_MembersInjector(Providers.asDaggerProvider(networkConnectivityObserverProvider));
  }

  @Override
  public void injectMembers(BaseViewModel instance) {
    // Delegates to the static setter so both injection paths write the field the same way.
    injectNetworkConnectivityObserver(instance, networkConnectivityObserverProvider.get());
  }

  // Static, so callers holding an observer can set the field directly. It writes the field itself,
  // so the field must stay visible within valsalio.amooz.common.base.
  public static void injectNetworkConnectivityObserver(BaseViewModel instance,
      NetworkConnectivityObserver networkConnectivityObserver) {
    instance.networkConnectivityObserver = networkConnectivityObserver;
  }
}
