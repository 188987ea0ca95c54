/*
 * Injects the two non-constructor dependencies of LexemeSearchViewModel into an existing instance:
 * first the network observer field inherited from the base view model, then the paging factory
 * field of this class. The static injectLexemePagingFactory helper is shared with the ViewModel
 * factory, which calls it right after construction.
 */
package valsalio.amooz.feature_leitner.screen.lexemeSearch;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

import valsalio.amooz.common.base.BaseViewModel_MembersInjector;
import valsalio.amooz.common_domain.api.NetworkConnectivityObserver;
import valsalio.amooz.feature_leitner_data.di.LexemePagingFactory;

public final class LexemeSearchViewModel_MembersInjector implements MembersInjector<LexemeSearchViewModel> {
  private final Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider;

  private final Provider<LexemePagingFactory> lexemePagingFactoryProvider;

  public LexemeSearchViewModel_MembersInjector(
      Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider,
      Provider<LexemePagingFactory> lexemePagingFactoryProvider) {
    this.networkConnectivityObserverProvider = networkConnectivityObserverProvider;
    this.lexemePagingFactoryProvider = lexemePagingFactoryProvider;
  }

  public static MembersInjector<LexemeSearchViewModel> create(
      Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider,
      Provider<LexemePagingFactory> lexemePagingFactoryProvider) {
    return new LexemeSearchViewModel_MembersInjector(networkConnectivityObserverProvider, lexemePagingFactoryProvider);
  }

  public static MembersInjector<LexemeSearchViewModel> create(
      javax.inject.Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider,
      javax.inject.Provider<LexemePagingFactory> lexemePagingFactoryProvider) {
    return new LexemeSearchViewModel_MembersInjector(Providers.asDaggerProvider(networkConnectivityObserverProvider), Providers.asDaggerProvider(lexemePagingFactoryProvider));
  }

  /**
   * Resolves each provider at call time and assigns in base-then-subclass order; calling it twice
   * overwrites both fields with fresh provider results.
   */
  @Override
  public void injectMembers(LexemeSearchViewModel instance) {
    BaseViewModel_MembersInjector.injectNetworkConnectivityObserver(instance, networkConnectivityObserverProvider.get());
    injectLexemePagingFactory(instance, lexemePagingFactoryProvider.get());
  }

  /**
   * A plain field assignment with no null check, so a null argument leaves the field null.
   */
  public static void injectLexemePagingFactory(LexemeSearchViewModel instance,
      LexemePagingFactory lexemePagingFactory) {
    instance.lexemePagingFactory = lexemePagingFactory;
  }
}
