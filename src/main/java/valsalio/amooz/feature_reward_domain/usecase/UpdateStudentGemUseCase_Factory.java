/*
 * Supplies UpdateStudentGemUseCase instances to Dagger, each built around a RewardRepository that
 * is resolved from the stored provider only when get is called.
 */
package valsalio.amooz.feature_reward_domain.usecase;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import valsalio.amooz.feature_reward_domain.repository.RewardRepository;

public final class UpdateStudentGemUseCase_Factory implements Factory<UpdateStudentGemUseCase> {
  private final Provider<RewardRepository> repositoryProvider;

  public UpdateStudentGemUseCase_Factory(Provider<RewardRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public UpdateStudentGemUseCase get() {
    // A new use case is built on every call. The repository it receives may or may not be shared,
    // depending on that provider's binding.
    return newInstance(repositoryProvider.get());
  }

  public static UpdateStudentGemUseCase_Factory create(
      javax.inject.Provider<RewardRepository> repositoryProvider) {
    // Wraps the javax.inject provider with Providers.asDaggerProvider, matching the constructor's
    // parameter type.
    return new UpdateStudentGemUseCase_Factory(Providers.asDaggerProvider(repositoryProvider));
  }

  public static UpdateStudentGemUseCase_Factory create(
      Provider<RewardRepository> repositoryProvider) {
    return new UpdateStudentGemUseCase_Factory(repositoryProvider);
  }

  public static UpdateStudentGemUseCase newInstance(RewardRepository repository) {
    return new UpdateStudentGemUseCase(repository);
  }
}
