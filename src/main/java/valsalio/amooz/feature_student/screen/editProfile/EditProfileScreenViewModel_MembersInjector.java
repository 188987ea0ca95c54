/*
 * Supplies the NetworkConnectivityObserver to an existing EditProfileScreenViewModel by delegating
 * to BaseViewModel_MembersInjector, the same call the factory makes after construction. The stored
 * provider is asked for an observer on every injectMembers call. Both create overloads return a
 * new injector; the javax.inject overload first wraps its provider with
 * Providers.asDaggerProvider.
 */
package valsalio.amooz.feature_student.screen.editProfile;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

import valsalio.amooz.common.base.BaseViewModel_MembersInjector;
import valsalio.amooz.common_domain.api.NetworkConnectivityObserver;

public final class EditProfileScreenViewModel_MembersInjector implements MembersInjector<EditProfileScreenViewModel> {
  private final Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider;

  public EditProfileScreenViewModel_MembersInjector(
      Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    this.networkConnectivityObserverProvider = networkConnectivityObserverProvider;
  }

  public static MembersInjector<EditProfileScreenViewModel> create(
      Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    return new EditProfileScreenViewModel_MembersInjector(networkConnectivityObserverProvider);
  }

  public static MembersInjector<EditProfileScreenViewModel> create(
      javax.inject.Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    return new EditProfileScreenViewModel_MembersInjector(Providers.asDaggerProvider(networkConnectivityObserverProvider));
  }

  @Override
  public void injectMembers(EditProfileScreenViewModel instance) {
    // A new get() is made on each call, so whether repeated injections share one observer depends
    // on the provider.
    BaseViewModel_MembersInjector.injectNetworkConnectivityObserver(instance, networkConnectivityObserverProvider.get());
  }
}
