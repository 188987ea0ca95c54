/*
 * Produces GetDailyGoalUseCase objects for Dagger by reading a DailyGoalRepository from its
 * provider at each get call and constructing the use case around it. The static newInstance path
 * builds one directly when a repository is already at hand.
 */
package valsalio.amooz.feature_settings_domain.usecase;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import valsalio.amooz.feature_settings_domain.repository.DailyGoalRepository;

public final class GetDailyGoalUseCase_Factory implements Factory<GetDailyGoalUseCase> {
  private final Provider<DailyGoalRepository> repositoryProvider;

  public GetDailyGoalUseCase_Factory(Provider<DailyGoalRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetDailyGoalUseCase get() {
    // Each call constructs a new use case; only the repository's provider can make repeated calls
    // share a repository.
    return newInstance(repositoryProvider.get());
  }

  public static GetDailyGoalUseCase_Factory create(
      javax.inject.Provider<DailyGoalRepository> repositoryProvider) {
    // Adapts the javax.inject provider to the dagger.internal Provider the constructor expects.
    return new GetDailyGoalUseCase_Factory(Providers.asDaggerProvider(repositoryProvider));
  }

  public static GetDailyGoalUseCase_Factory create(
      Provider<DailyGoalRepository> repositoryProvider) {
    return new GetDailyGoalUseCase_Factory(repositoryProvider);
  }

  public static GetDailyGoalUseCase newInstance(DailyGoalRepository repository) {
    return new GetDailyGoalUseCase(repository);
  }
}
