/*
 * Supplies GetDictionaryDataUseCase from a single LexemeRepository provider. The provider is kept
 * unresolved until get() runs, and it is queried once per call, so each use case gets whatever
 * repository the provider returns at that moment.
 */
package valsalio.amooz.feature_leitner_domain.usecase;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import valsalio.amooz.feature_leitner_domain.repository.LexemeRepository;

public final class GetDictionaryDataUseCase_Factory implements Factory<GetDictionaryDataUseCase> {
  private final Provider<LexemeRepository> repositoryProvider;

  public GetDictionaryDataUseCase_Factory(Provider<LexemeRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetDictionaryDataUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static GetDictionaryDataUseCase_Factory create(
      javax.inject.Provider<LexemeRepository> repositoryProvider) {
    // Adapts the javax.inject provider to the dagger.internal type before storing it.
    return new GetDictionaryDataUseCase_Factory(Providers.asDaggerProvider(repositoryProvider));
  }

  public static GetDictionaryDataUseCase_Factory create(
      Provider<LexemeRepository> repositoryProvider) {
    return new GetDictionaryDataUseCase_Factory(repositoryProvider);
  }

  public static GetDictionaryDataUseCase newInstance(LexemeRepository repository) {
    return new GetDictionaryDataUseCase(repository);
  }
}
