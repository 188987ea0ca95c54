/*
 * Builds a GetStreakStatusUseCase for Dagger by taking a StreakStatusRepository from a provider
 * and passing it to the use case constructor, so each get() call fetches the repository and
 * constructs a new use case object.
 */
package valsalio.amooz.feature_feed_domain.usecase;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import valsalio.amooz.feature_feed_domain.repository.StreakStatusRepository;

public final class GetStreakStatusUseCase_Factory implements Factory<GetStreakStatusUseCase> {
  private final Provider<StreakStatusRepository> repositoryProvider;

  public GetStreakStatusUseCase_Factory(Provider<StreakStatusRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetStreakStatusUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  /**
   * Accepts a javax.inject provider and wraps it with Providers.asDaggerProvider, so the field
   * always holds the Dagger provider type.
   */
  public static GetStreakStatusUseCase_Factory create(
      javax.inject.Provider<StreakStatusRepository> repositoryProvider) {
    return new GetStreakStatusUseCase_Factory(Providers.asDaggerProvider(repositoryProvider));
  }

  public static GetStreakStatusUseCase_Factory create(
      Provider<StreakStatusRepository> repositoryProvider) {
    return new GetStreakStatusUseCase_Factory(repositoryProvider);
  }

  public static GetStreakStatusUseCase newInstance(StreakStatusRepository repository) {
    return new GetStreakStatusUseCase(repository);
  }
}
