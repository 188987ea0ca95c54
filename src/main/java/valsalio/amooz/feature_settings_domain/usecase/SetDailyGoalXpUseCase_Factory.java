/*
 * Supplies SetDailyGoalXpUseCase objects from a provider of DailyGoalRepository, the same
 * repository type that GetDailyGoalXpUseCase_Factory takes.
 */
package valsalio.amooz.feature_settings_domain.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import valsalio.amooz.feature_settings_domain.repository.DailyGoalRepository;

public final class SetDailyGoalXpUseCase_Factory implements Factory<SetDailyGoalXpUseCase> {
  private final Provider<DailyGoalRepository> repositoryProvider;

  public SetDailyGoalXpUseCase_Factory(Provider<DailyGoalRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SetDailyGoalXpUseCase get() {
    // The provider is read only here, so a repository is fetched lazily on each request for a use
    // case.
    return newInstance(repositoryProvider.get());
  }

  public static SetDailyGoalXpUseCase_Factory create(
      Provider<DailyGoalRepository> repositoryProvider) {
    return new SetDailyGoalXpUseCase_Factory(repositoryProvider);
  }

  /**
   * Builds the use case straight from a given repository.
   */
  public static SetDailyGoalXpUseCase newInstance(DailyGoalRepository repository) {
    return new SetDailyGoalXpUseCase(repository);
  }
}
