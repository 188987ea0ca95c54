/*
 * Supplies GetSessionListByIdsUseCase objects that wrap the LessonRepository from a stored
 * provider; get() asks the provider for the repository and builds the use case through
 * newInstance.
 */
package valsalio.amooz.feature_home_domain.usecase;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import valsalio.amooz.feature_home_domain.repository.LessonRepository;

public final class GetSessionListByIdsUseCase_Factory implements Factory<GetSessionListByIdsUseCase> {
  private final Provider<LessonRepository> repositoryProvider;

  public GetSessionListByIdsUseCase_Factory(Provider<LessonRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetSessionListByIdsUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static GetSessionListByIdsUseCase_Factory create(
      javax.inject.Provider<LessonRepository> repositoryProvider) {
    // The javax.inject provider is adapted to Dagger's Provider type; apart from that, this
    // overload behaves the same as the one below.
    return new GetSessionListByIdsUseCase_Factory(Providers.asDaggerProvider(repositoryProvider));
  }

  public static GetSessionListByIdsUseCase_Factory create(
      Provider<LessonRepository> repositoryProvider) {
    return new GetSessionListByIdsUseCase_Factory(repositoryProvider);
  }

  /**
   * Builds the use case directly from a repository the caller already holds.
   */
  public static GetSessionListByIdsUseCase newInstance(LessonRepository repository) {
    return new GetSessionListByIdsUseCase(repository);
  }
}
