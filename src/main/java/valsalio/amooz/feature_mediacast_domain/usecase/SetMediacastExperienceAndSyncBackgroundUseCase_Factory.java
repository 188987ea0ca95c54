/*
 * Builds SetMediacastExperienceAndSyncBackgroundUseCase for Dagger from a MediacastRepository
 * provider. The constructor only stores that provider, and each get call reads it once and passes
 * the repository to a new use case through newInstance.
 */
package valsalio.amooz.feature_mediacast_domain.usecase;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import valsalio.amooz.feature_mediacast_domain.repository.MediacastRepository;

public final class SetMediacastExperienceAndSyncBackgroundUseCase_Factory implements Factory<SetMediacastExperienceAndSyncBackgroundUseCase> {
  private final Provider<MediacastRepository> repositoryProvider;

  public SetMediacastExperienceAndSyncBackgroundUseCase_Factory(
      Provider<MediacastRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SetMediacastExperienceAndSyncBackgroundUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  /**
   * Accepts a javax.inject provider and wraps it with Providers.asDaggerProvider before storing
   * it.
   */
  public static SetMediacastExperienceAndSyncBackgroundUseCase_Factory create(
      javax.inject.Provider<MediacastRepository> repositoryProvider) {
    return new SetMediacastExperienceAndSyncBackgroundUseCase_Factory(Providers.asDaggerProvider(repositoryProvider));
  }

  public static SetMediacastExperienceAndSyncBackgroundUseCase_Factory create(
      Provider<MediacastRepository> repositoryProvider) {
    return new SetMediacastExperienceAndSyncBackgroundUseCase_Factory(repositoryProvider);
  }

  /**
   * Builds the use case around a repository that is already resolved; get routes through this
   * method, so a change to the constructor only needs to be made here.
   */
  public static SetMediacastExperienceAndSyncBackgroundUseCase newInstance(
      MediacastRepository repository) {
    return new SetMediacastExperienceAndSyncBackgroundUseCase(repository);
  }
}
