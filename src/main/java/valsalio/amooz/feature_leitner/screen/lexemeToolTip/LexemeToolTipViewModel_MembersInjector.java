/*
 * Fills dependencies into an already constructed LexemeToolTipViewModel. injectMembers fetches a
 * NetworkConnectivityObserver from the stored provider and passes it to
 * BaseViewModel_MembersInjector.injectNetworkConnectivityObserver. Both create overloads end at
 * the same constructor: the javax.inject one first wraps its argument with
 * Providers.asDaggerProvider.
 */
package valsalio.amooz.feature_leitner.screen.lexemeToolTip;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

import valsalio.amooz.common.base.BaseViewModel_MembersInjector;
import valsalio.amooz.common_domain.api.NetworkConnectivityObserver;

public final class LexemeToolTipViewModel_MembersInjector implements MembersInjector<LexemeToolTipViewModel> {
  private final Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider;

  public LexemeToolTipViewModel_MembersInjector(
      Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    this.networkConnectivityObserverProvider = networkConnectivityObserverProvider;
  }

  public static MembersInjector<LexemeToolTipViewModel> create(
      Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    return new LexemeToolTipViewModel_MembersInjector(networkConnectivityObserverProvider);
  }

  public static MembersInjector<LexemeToolTipViewModel> create(
      javax.inject.Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    return new LexemeToolTipViewModel_MembersInjector(Providers.asDaggerProvider(networkConnectivityObserverProvider));
  }

  @Override
  public void injectMembers(LexemeToolTipViewModel instance) {
    // The observer is fetched fresh on every injection, so whether view models share one instance
    // depends on how that provider is scoped.
    BaseViewModel_MembersInjector.injectNetworkConnectivityObserver(instance, networkConnectivityObserverProvider.get());
  }
}
