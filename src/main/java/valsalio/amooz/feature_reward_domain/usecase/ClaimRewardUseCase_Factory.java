/*
 * Supplies ClaimRewardUseCase instances to Dagger, each built around a RewardRepository taken from
 * the stored provider when get is called.
 */
package valsalio.amooz.feature_reward_domain.usecase;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import valsalio.amooz.feature_reward_domain.repository.RewardRepository;

public final class ClaimRewardUseCase_Factory implements Factory<ClaimRewardUseCase> {
  private final Provider<RewardRepository> repositoryProvider;

  public ClaimRewardUseCase_Factory(Provider<RewardRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ClaimRewardUseCase get() {
    // The repository is fetched on every call, and newInstance always constructs a fresh use case,
    // so this factory never reuses an instance.
    return newInstance(repositoryProvider.get());
  }

  public static ClaimRewardUseCase_Factory create(
      javax.inject.Provider<RewardRepository> repositoryProvider) {
    // Adapts a javax.inject provider to Dagger's Provider type before storing it.
    return new ClaimRewardUseCase_Factory(Providers.asDaggerProvider(repositoryProvider));
  }

  public static ClaimRewardUseCase_Factory create(
      Provider<RewardRepository> repositoryProvider) {
    return new ClaimRewardUseCase_Factory(repositoryProvider);
  }

  public static ClaimRewardUseCase newInstance(RewardRepository repository) {
    return new ClaimRewardUseCase(repository);
  }
}
