/*
 * Supplies GetRewardsUseCase instances to Dagger, each wrapping a RewardRepository resolved from
 * the stored provider at the moment get runs.
 */
package valsalio.amooz.feature_reward_domain.usecase;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import valsalio.amooz.feature_reward_domain.repository.RewardRepository;

public final class GetRewardsUseCase_Factory implements Factory<GetRewardsUseCase> {
  private final Provider<RewardRepository> repositoryProvider;

  public GetRewardsUseCase_Factory(Provider<RewardRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetRewardsUseCase get() {
    // The repository is resolved on each call, and newInstance always constructs a new use case,
    // so this factory never caches one.
    return newInstance(repositoryProvider.get());
  }

  public static GetRewardsUseCase_Factory create(
      javax.inject.Provider<RewardRepository> repositoryProvider) {
    // Converts the javax.inject provider into Dagger's Provider type so the constructor can hold
    // it.
    return new GetRewardsUseCase_Factory(Providers.asDaggerProvider(repositoryProvider));
  }

  public static GetRewardsUseCase_Factory create(
      Provider<RewardRepository> repositoryProvider) {
    return new GetRewardsUseCase_Factory(repositoryProvider);
  }

  public static GetRewardsUseCase newInstance(RewardRepository repository) {
    return new GetRewardsUseCase(repository);
  }
}
