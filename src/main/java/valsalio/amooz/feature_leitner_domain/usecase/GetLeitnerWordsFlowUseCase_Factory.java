/*
 * Supplies GetLeitnerWordsFlowUseCase from a LexemeRepository provider. Nothing is resolved at
 * construction. Each get() asks the provider for a repository and hands it to newInstance, which
 * calls the use case's only constructor shown here.
 */
package valsalio.amooz.feature_leitner_domain.usecase;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import valsalio.amooz.feature_leitner_domain.repository.LexemeRepository;

public final class GetLeitnerWordsFlowUseCase_Factory implements Factory<GetLeitnerWordsFlowUseCase> {
  private final Provider<LexemeRepository> repositoryProvider;

  public GetLeitnerWordsFlowUseCase_Factory(Provider<LexemeRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetLeitnerWordsFlowUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static GetLeitnerWordsFlowUseCase_Factory create(
      javax.inject.Provider<LexemeRepository> repositoryProvider) {
    // The javax.inject overload converts its argument with Providers.asDaggerProvider, and the
    // other overload stores it as is.
    return new GetLeitnerWordsFlowUseCase_Factory(Providers.asDaggerProvider(repositoryProvider));
  }

  public static GetLeitnerWordsFlowUseCase_Factory create(
      Provider<LexemeRepository> repositoryProvider) {
    return new GetLeitnerWordsFlowUseCase_Factory(repositoryProvider);
  }

  public static GetLeitnerWordsFlowUseCase newInstance(LexemeRepository repository) {
    return new GetLeitnerWordsFlowUseCase(repository);
  }
}
