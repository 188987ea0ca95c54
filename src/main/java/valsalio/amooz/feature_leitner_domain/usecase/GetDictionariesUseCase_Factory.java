/*
 * Supplies GetDictionariesUseCase, whose only dependency is a LexemeRepository. The repository
 * provider is stored at construction and asked again on every get(), so no repository is requested
 * before the first use case is built.
 */
package valsalio.amooz.feature_leitner_domain.usecase;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import valsalio.amooz.feature_leitner_domain.repository.LexemeRepository;

public final class GetDictionariesUseCase_Factory implements Factory<GetDictionariesUseCase> {
  private final Provider<LexemeRepository> repositoryProvider;

  public GetDictionariesUseCase_Factory(Provider<LexemeRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetDictionariesUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static GetDictionariesUseCase_Factory create(
      javax.inject.Provider<LexemeRepository> repositoryProvider) {
    // The javax.inject provider is wrapped so that both overloads store the same provider type.
    return new GetDictionariesUseCase_Factory(Providers.asDaggerProvider(repositoryProvider));
  }

  public static GetDictionariesUseCase_Factory create(
      Provider<LexemeRepository> repositoryProvider) {
    return new GetDictionariesUseCase_Factory(repositoryProvider);
  }

  public static GetDictionariesUseCase newInstance(LexemeRepository repository) {
    return new GetDictionariesUseCase(repository);
  }
}
