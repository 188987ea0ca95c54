/*
 * Serves GetFriendlyQuestListUseCase objects to Dagger. The ChallengeRepository provider is read
 * on every get, and the repository it returns is passed to a newly built use case.
 */
package valsalio.amooz.feature_competition_domain.usecase;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import valsalio.amooz.feature_competition_domain.repository.ChallengeRepository;

public final class GetFriendlyQuestListUseCase_Factory implements Factory<GetFriendlyQuestListUseCase> {
  private final Provider<ChallengeRepository> repoProvider;

  public GetFriendlyQuestListUseCase_Factory(Provider<ChallengeRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public GetFriendlyQuestListUseCase get() {
    // Nothing here remembers earlier results, so repeated calls create repeated use cases.
    return newInstance(repoProvider.get());
  }

  public static GetFriendlyQuestListUseCase_Factory create(
      javax.inject.Provider<ChallengeRepository> repoProvider) {
    // Wraps the javax.inject provider with Providers.asDaggerProvider; the Dagger Provider
    // overload below stores its argument directly.
    return new GetFriendlyQuestListUseCase_Factory(Providers.asDaggerProvider(repoProvider));
  }

  public static GetFriendlyQuestListUseCase_Factory create(
      Provider<ChallengeRepository> repoProvider) {
    return new GetFriendlyQuestListUseCase_Factory(repoProvider);
  }

  /**
   * Bypasses the provider and builds from a repository the caller already holds.
   */
  public static GetFriendlyQuestListUseCase newInstance(ChallengeRepository repo) {
    return new GetFriendlyQuestListUseCase(repo);
  }
}
