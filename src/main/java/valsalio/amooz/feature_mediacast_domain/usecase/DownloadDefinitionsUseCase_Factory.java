/*
 * Builds DownloadDefinitionsUseCase instances for Dagger: each get() asks the stored provider for
 * a MediacastRepository and passes it to newInstance. create() wraps a provider in a new factory,
 * while newInstance lets a caller that already holds a repository build the use case directly.
 */
package valsalio.amooz.feature_mediacast_domain.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import valsalio.amooz.feature_mediacast_domain.repository.MediacastRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DownloadDefinitionsUseCase_Factory implements Factory<DownloadDefinitionsUseCase> {
  private final Provider<MediacastRepository> repositoryProvider;

  public DownloadDefinitionsUseCase_Factory(Provider<MediacastRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public DownloadDefinitionsUseCase get() {
    // The repository is requested anew on every call, so whether it is shared follows from the
    // provider's scope.
    return newInstance(repositoryProvider.get());
  }

  public static DownloadDefinitionsUseCase_Factory create(
      Provider<MediacastRepository> repositoryProvider) {
    return new DownloadDefinitionsUseCase_Factory(repositoryProvider);
  }

  public static DownloadDefinitionsUseCase newInstance(MediacastRepository repository) {
    return new DownloadDefinitionsUseCase(repository);
  }
}
