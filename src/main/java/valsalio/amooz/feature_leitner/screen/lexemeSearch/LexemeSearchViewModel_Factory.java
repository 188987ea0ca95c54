/*
 * Builds LexemeSearchViewModel instances for the dependency graph. Each get() resolves the eight
 * stored providers, passes six of them to the constructor and writes the remaining two into fields
 * afterwards. The create() overloads build the factory from either provider flavour. newInstance()
 * is the bare constructor call that get() wraps, so calling it alone leaves the two injected
 * fields unset.
 */
package valsalio.amooz.feature_leitner.screen.lexemeSearch;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import valsalio.amooz.common.base.BaseViewModel_MembersInjector;
import valsalio.amooz.common_domain.ResourceProvider;
import valsalio.amooz.common_domain.api.NetworkConnectivityObserver;
import valsalio.amooz.feature_leitner_data.di.LexemePagingFactory;
import valsalio.amooz.feature_leitner_domain.usecase.AddLeitnerExperienceUseCase;
import valsalio.amooz.feature_leitner_domain.usecase.GetLeitnerWordsFlowUseCase;
import valsalio.amooz.feature_leitner_domain.usecase.SearchLexemeExactMatch;
import valsalio.amooz.feature_shared_domain.PronunciationPlayer;

/**
 * Holds providers rather than instances, so each get() asks the graph afresh; whether that yields
 * a new or a shared object depends on how each binding is scoped.
 */
public final class LexemeSearchViewModel_Factory implements Factory<LexemeSearchViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<AddLeitnerExperienceUseCase> addLeitnerExperienceUseCaseProvider;

  private final Provider<GetLeitnerWordsFlowUseCase> getLeitnerWordsFlowUseCaseProvider;

  private final Provider<SearchLexemeExactMatch> searchLexemeExactMatchProvider;

  private final Provider<PronunciationPlayer> pronunciationPlayerProvider;

  /**
   * Despite the name, this is a Provider wrapping a ResourceProvider, not a ResourceProvider
   * itself; get() must be called to obtain one.
   */
  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider;

  private final Provider<LexemePagingFactory> lexemePagingFactoryProvider;

  /**
   * Stores the eight providers without resolving any of them, so building the factory never
   * touches the graph; nothing is null-checked here, so a null provider surfaces only on the first
   * get().
   */
  public LexemeSearchViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<AddLeitnerExperienceUseCase> addLeitnerExperienceUseCaseProvider,
      Provider<GetLeitnerWordsFlowUseCase> getLeitnerWordsFlowUseCaseProvider,
      Provider<SearchLexemeExactMatch> searchLexemeExactMatchProvider,
      Provider<PronunciationPlayer> pronunciationPlayerProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider,
      Provider<LexemePagingFactory> lexemePagingFactoryProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.addLeitnerExperienceUseCaseProvider = addLeitnerExperienceUseCaseProvider;
    this.getLeitnerWordsFlowUseCaseProvider = getLeitnerWordsFlowUseCaseProvider;
    this.searchLexemeExactMatchProvider = searchLexemeExactMatchProvider;
    this.pronunciationPlayerProvider = pronunciationPlayerProvider;
    this.resourceProvider = resourceProvider;
    this.networkConnectivityObserverProvider = networkConnectivityObserverProvider;
    this.lexemePagingFactoryProvider = lexemePagingFactoryProvider;
  }

  /**
   * Constructs first, then injects: the base class's NetworkConnectivityObserver and this class's
   * LexemePagingFactory are assigned only after the constructor returns, so the ViewModel's
   * constructor and initializers cannot rely on this factory having set either field.
   */
  @Override
  public LexemeSearchViewModel get() {
    LexemeSearchViewModel instance = newInstance(savedStateHandleProvider.get(), addLeitnerExperienceUseCaseProvider.get(), getLeitnerWordsFlowUseCaseProvider.get(), searchLexemeExactMatchProvider.get(), pronunciationPlayerProvider.get(), resourceProvider.get());
    // The base-class field goes in before the subclass field, the same order
    // LexemeSearchViewModel_MembersInjector.injectMembers uses.
    BaseViewModel_MembersInjector.injectNetworkConnectivityObserver(instance, networkConnectivityObserverProvider.get());
    // Writes straight to the ViewModel's lexemePagingFactory field, so a change to that field's
    // visibility or type must be matched in this helper.
    LexemeSearchViewModel_MembersInjector.injectLexemePagingFactory(instance, lexemePagingFactoryProvider.get());
    return instance;
  }

  /**
   * Wraps each of the eight javax.inject providers with Providers.asDaggerProvider, so callers
   * holding that flavour get the same factory as with the overload below.
   */
  public static LexemeSearchViewModel_Factory create(
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider,
      javax.inject.Provider<AddLeitnerExperienceUseCase> addLeitnerExperienceUseCaseProvider,
      javax.inject.Provider<GetLeitnerWordsFlowUseCase> getLeitnerWordsFlowUseCaseProvider,
      javax.inject.Provider<SearchLexemeExactMatch> searchLexemeExactMatchProvider,
      javax.inject.Provider<PronunciationPlayer> pronunciationPlayerProvider,
      javax.inject.Provider<ResourceProvider> resourceProvider,
      javax.inject.Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider,
      javax.inject.Provider<LexemePagingFactory> lexemePagingFactoryProvider) {
    return new LexemeSearchViewModel_Factory(Providers.asDaggerProvider(savedStateHandleProvider), Providers.asDaggerProvider(addLeitnerExperienceUseCaseProvider), Providers.asDaggerProvider(getLeitnerWordsFlowUseCaseProvider), Providers.asDaggerProvider(searchLexemeExactMatchProvider), Providers.asDaggerProvider(pronunciationPlayerProvider), Providers.asDaggerProvider(resourceProvider), Providers.asDaggerProvider(networkConnectivityObserverProvider), Providers.asDaggerProvider(lexemePagingFactoryProvider));
  }

  /**
   * Overload for callers already holding dagger.internal providers, which are passed through
   * unwrapped.
   */
  public static LexemeSearchViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<AddLeitnerExperienceUseCase> addLeitnerExperienceUseCaseProvider,
      Provider<GetLeitnerWordsFlowUseCase> getLeitnerWordsFlowUseCaseProvider,
      Provider<SearchLexemeExactMatch> searchLexemeExactMatchProvider,
      Provider<PronunciationPlayer> pronunciationPlayerProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider,
      Provider<LexemePagingFactory> lexemePagingFactoryProvider) {
    return new LexemeSearchViewModel_Factory(savedStateHandleProvider, addLeitnerExperienceUseCaseProvider, getLeitnerWordsFlowUseCaseProvider, searchLexemeExactMatchProvider, pronunciationPlayerProvider, resourceProvider, networkConnectivityObserverProvider, lexemePagingFactoryProvider);
  }

  /**
   * Only calls the six-argument constructor; the two member-injected fields are left for the
   * caller to set, as get() or LexemeSearchViewModel_MembersInjector.injectMembers do.
   */
  public static LexemeSearchViewModel newInstance(SavedStateHandle savedStateHandle,
      AddLeitnerExperienceUseCase addLeitnerExperienceUseCase,
      GetLeitnerWordsFlowUseCase getLeitnerWordsFlowUseCase,
      SearchLexemeExactMatch searchLexemeExactMatch, PronunciationPlayer pronunciationPlayer,
      ResourceProvider resourceProvider) {
    return new LexemeSearchViewModel(savedStateHandle, addLeitnerExperienceUseCase, getLeitnerWordsFlowUseCase, searchLexemeExactMatch, pronunciationPlayer, resourceProvider);
  }
}
