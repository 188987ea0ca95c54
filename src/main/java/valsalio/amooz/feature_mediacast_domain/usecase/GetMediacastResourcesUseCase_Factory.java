/*
 * Builds GetMediacastResourcesUseCase for Dagger from one MediacastRepository provider. The
 * provider is held from construction and read in get, so each get call obtains a repository and
 * returns a new use case around it.
 */
package valsalio.amooz.feature_mediacast_domain.usecase;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import valsalio.amooz.feature_mediacast_domain.repository.MediacastRepository;

public final class GetMediacastResourcesUseCase_Factory implements Factory<GetMediacastResourcesUseCase> {
  private final Provider<MediacastRepository> repositoryProvider;

  public GetMediacastResourcesUseCase_Factory(Provider<MediacastRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetMediacastResourcesUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  /**
   * Converts a javax.inject provider to Dagger's Provider type so that both create overloads
   * produce the same kind of factory.
   */
  public static GetMediacastResourcesUseCase_Factory create(
      javax.inject.Provider<MediacastRepository> repositoryProvider) {
    return new GetMediacastResourcesUseCase_Factory(Providers.asDaggerProvider(repositoryProvider));
  }

  public static GetMediacastResourcesUseCase_Factory create(
      Provider<MediacastRepository> repositoryProvider) {
    return new GetMediacastResourcesUseCase_Factory(repositoryProvider);
  }

  /**
   * Constructs the use case directly from a repository the caller already holds, without going
   * through any provider.
   */
  public static GetMediacastResourcesUseCase newInstance(MediacastRepository repository) {
    return new GetMediacastResourcesUseCase(repository);
  }
}
