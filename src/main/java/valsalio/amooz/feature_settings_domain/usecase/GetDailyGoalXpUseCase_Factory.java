/*
 * Supplies GetDailyGoalXpUseCase objects, each built around a DailyGoalRepository drawn from the
 * held provider.
 */
package valsalio.amooz.feature_settings_domain.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import valsalio.amooz.feature_settings_domain.repository.DailyGoalRepository;

public final class GetDailyGoalXpUseCase_Factory implements Factory<GetDailyGoalXpUseCase> {
  private final Provider<DailyGoalRepository> repositoryProvider;

  public GetDailyGoalXpUseCase_Factory(Provider<DailyGoalRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetDailyGoalXpUseCase get() {
    // Returns a new use case per call; the repository comes from the provider at that moment, not
    // at factory construction.
    return newInstance(repositoryProvider.get());
  }

  public static GetDailyGoalXpUseCase_Factory create(
      Provider<DailyGoalRepository> repositoryProvider) {
    return new GetDailyGoalXpUseCase_Factory(repositoryProvider);
  }

  /**
   * Direct path for a caller that already holds a repository.
   */
  public static GetDailyGoalXpUseCase newInstance(DailyGoalRepository repository) {
    return new GetDailyGoalXpUseCase(repository);
  }
}
