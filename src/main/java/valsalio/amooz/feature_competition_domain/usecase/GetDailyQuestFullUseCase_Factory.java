/*
 * Creates GetDailyQuestFullUseCase objects for Dagger. It stores one ChallengeRepository provider
 * and, on each get, resolves it and passes the repository to a new use case.
 */
package valsalio.amooz.feature_competition_domain.usecase;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import valsalio.amooz.feature_competition_domain.repository.ChallengeRepository;

public final class GetDailyQuestFullUseCase_Factory implements Factory<GetDailyQuestFullUseCase> {
  private final Provider<ChallengeRepository> repoProvider;

  public GetDailyQuestFullUseCase_Factory(Provider<ChallengeRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public GetDailyQuestFullUseCase get() {
    // There is no caching at this level, so every call gives a separate use case.
    return newInstance(repoProvider.get());
  }

  public static GetDailyQuestFullUseCase_Factory create(
      javax.inject.Provider<ChallengeRepository> repoProvider) {
    // Providers.asDaggerProvider turns the javax.inject provider into the Dagger type the
    // constructor expects.
    return new GetDailyQuestFullUseCase_Factory(Providers.asDaggerProvider(repoProvider));
  }

  public static GetDailyQuestFullUseCase_Factory create(
      Provider<ChallengeRepository> repoProvider) {
    return new GetDailyQuestFullUseCase_Factory(repoProvider);
  }

  /**
   * Takes an already resolved repository and calls the constructor directly.
   */
  public static GetDailyQuestFullUseCase newInstance(ChallengeRepository repo) {
    return new GetDailyQuestFullUseCase(repo);
  }
}
