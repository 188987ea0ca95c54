/*
 * Builds GetMediacastUseCase for Dagger by wrapping a MediacastRepository in a new use case on
 * each get call. The repository provider is stored at construction and is not called until get.
 */
package valsalio.amooz.feature_mediacast_domain.usecase;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import valsalio.amooz.feature_mediacast_domain.repository.MediacastRepository;

public final class GetMediacastUseCase_Factory implements Factory<GetMediacastUseCase> {
  private final Provider<MediacastRepository> repositoryProvider;

  public GetMediacastUseCase_Factory(Provider<MediacastRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetMediacastUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static GetMediacastUseCase_Factory create(
      javax.inject.Provider<MediacastRepository> repositoryProvider) {
    return new GetMediacastUseCase_Factory(Providers.asDaggerProvider(repositoryProvider));
  }

  /**
   * The Dagger-typed overload keeps the provider unchanged, while the javax.inject overload above
   * first adapts it with Providers.asDaggerProvider.
   */
  public static GetMediacastUseCase_Factory create(Provider<MediacastRepository> repositoryProvider) {
    return new GetMediacastUseCase_Factory(repositoryProvider);
  }

  public static GetMediacastUseCase newInstance(MediacastRepository repository) {
    return new GetMediacastUseCase(repository);
  }
}
