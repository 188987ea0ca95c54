/*
 * Builds GetAllLexemesInBackgroundUseCase from a lexeme repository and a coroutine scope that is
 * supplied from outside rather than created here. Both providers are stored at construction and
 * queried only when get() runs, so each call receives whatever each provider returns at that
 * moment. The two create overloads differ only in the provider type they accept, and the
 * javax.inject one is wrapped first.
 */
package valsalio.amooz.feature_leitner_domain.usecase;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import kotlinx.coroutines.CoroutineScope;

import valsalio.amooz.feature_leitner_domain.repository.LexemeRepository;

public final class GetAllLexemesInBackgroundUseCase_Factory implements Factory<GetAllLexemesInBackgroundUseCase> {
  private final Provider<LexemeRepository> repositoryProvider;

  private final Provider<CoroutineScope> externalScopeProvider;

  public GetAllLexemesInBackgroundUseCase_Factory(Provider<LexemeRepository> repositoryProvider,
      Provider<CoroutineScope> externalScopeProvider) {
    this.repositoryProvider = repositoryProvider;
    this.externalScopeProvider = externalScopeProvider;
  }

  @Override
  public GetAllLexemesInBackgroundUseCase get() {
    // The arguments follow newInstance's order: repository first, then scope.
    return newInstance(repositoryProvider.get(), externalScopeProvider.get());
  }

  public static GetAllLexemesInBackgroundUseCase_Factory create(
      javax.inject.Provider<LexemeRepository> repositoryProvider,
      javax.inject.Provider<CoroutineScope> externalScopeProvider) {
    return new GetAllLexemesInBackgroundUseCase_Factory(Providers.asDaggerProvider(repositoryProvider), Providers.asDaggerProvider(externalScopeProvider));
  }

  public static GetAllLexemesInBackgroundUseCase_Factory create(Provider<LexemeRepository> repositoryProvider,
      Provider<CoroutineScope> externalScopeProvider) {
    return new GetAllLexemesInBackgroundUseCase_Factory(repositoryProvider, externalScopeProvider);
  }

  /**
   * Builds the use case directly from ready objects, without providers.
   */
  public static GetAllLexemesInBackgroundUseCase newInstance(LexemeRepository repository,
      CoroutineScope externalScope) {
    return new GetAllLexemesInBackgroundUseCase(repository, externalScope);
  }
}
