/*
 * Builds GetLexemeStateUseCase for Dagger from a single MediacastRepository provider. The provider
 * is stored at construction and read only in get, so every get call fetches a repository and wraps
 * it in a new use case.
 */
package valsalio.amooz.feature_mediacast_domain.usecase;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import valsalio.amooz.feature_mediacast_domain.repository.MediacastRepository;

public final class GetLexemeStateUseCase_Factory implements Factory<GetLexemeStateUseCase> {
  private final Provider<MediacastRepository> repositoryProvider;

  public GetLexemeStateUseCase_Factory(Provider<MediacastRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetLexemeStateUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  /**
   * Adapts a javax.inject provider with Providers.asDaggerProvider; the overload below takes a
   * Dagger provider as it is.
   */
  public static GetLexemeStateUseCase_Factory create(
      javax.inject.Provider<MediacastRepository> repositoryProvider) {
    return new GetLexemeStateUseCase_Factory(Providers.asDaggerProvider(repositoryProvider));
  }

  public static GetLexemeStateUseCase_Factory create(Provider<MediacastRepository> repositoryProvider) {
    return new GetLexemeStateUseCase_Factory(repositoryProvider);
  }

  public static GetLexemeStateUseCase newInstance(MediacastRepository repository) {
    return new GetLexemeStateUseCase(repository);
  }
}
