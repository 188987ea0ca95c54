/*
 * Hands Dagger new GetFriendlyQuestFullUseCase instances. A single ChallengeRepository provider is
 * held, and each get resolves it and wraps the result in a fresh use case.
 */
package valsalio.amooz.feature_competition_domain.usecase;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import valsalio.amooz.feature_competition_domain.repository.ChallengeRepository;

public final class GetFriendlyQuestFullUseCase_Factory implements Factory<GetFriendlyQuestFullUseCase> {
  private final Provider<ChallengeRepository> repoProvider;

  public GetFriendlyQuestFullUseCase_Factory(Provider<ChallengeRepository> repoProvider) {
    // The provider is kept without a null check, so a null one fails only when get calls it.
    this.repoProvider = repoProvider;
  }

  @Override
  public GetFriendlyQuestFullUseCase get() {
    // Each call constructs anew; whether the repository is shared depends only on what the
    // provider returns.
    return newInstance(repoProvider.get());
  }

  public static GetFriendlyQuestFullUseCase_Factory create(
      javax.inject.Provider<ChallengeRepository> repoProvider) {
    // The javax.inject provider is adapted by Providers.asDaggerProvider before it is stored.
    return new GetFriendlyQuestFullUseCase_Factory(Providers.asDaggerProvider(repoProvider));
  }

  public static GetFriendlyQuestFullUseCase_Factory create(
      Provider<ChallengeRepository> repoProvider) {
    return new GetFriendlyQuestFullUseCase_Factory(repoProvider);
  }

  public static GetFriendlyQuestFullUseCase newInstance(ChallengeRepository repo) {
    return new GetFriendlyQuestFullUseCase(repo);
  }
}
