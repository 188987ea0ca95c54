/*
 * Completes a LessonViewModel after construction by handing it a NetworkConnectivityObserver
 * through the base view model's injection helper. The observer comes from a stored provider. The
 * two create overloads differ only in whether that provider is wrapped before it is stored.
 */
package valsalio.amooz.feature_home.screen.lesson;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

import valsalio.amooz.common.base.BaseViewModel_MembersInjector;
import valsalio.amooz.common_domain.api.NetworkConnectivityObserver;

public final class LessonViewModel_MembersInjector implements MembersInjector<LessonViewModel> {
  private final Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider;

  public LessonViewModel_MembersInjector(
      Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    this.networkConnectivityObserverProvider = networkConnectivityObserverProvider;
  }

  public static MembersInjector<LessonViewModel> create(
      Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    return new LessonViewModel_MembersInjector(networkConnectivityObserverProvider);
  }

  /**
   * Adapts a javax.inject provider with Providers.asDaggerProvider, so the field keeps one
   * provider type.
   */
  public static MembersInjector<LessonViewModel> create(
      javax.inject.Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    return new LessonViewModel_MembersInjector(Providers.asDaggerProvider(networkConnectivityObserverProvider));
  }

  @Override
  public void injectMembers(LessonViewModel instance) {
    // Queries the provider on every call, so each injected instance receives whatever the provider
    // returns at that moment.
    BaseViewModel_MembersInjector.injectNetworkConnectivityObserver(instance, networkConnectivityObserverProvider.get());
  }
}
