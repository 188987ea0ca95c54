/*
 * Builds GetFriendlyQuestUseCase instances for Dagger. On every get it resolves the one stored
 * ChallengeRepository provider and passes the repository to the use case constructor.
 */
package valsalio.amooz.feature_competition_domain.usecase;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import valsalio.amooz.feature_competition_domain.repository.ChallengeRepository;

public final class GetFriendlyQuestUseCase_Factory implements Factory<GetFriendlyQuestUseCase> {
  private final Provider<ChallengeRepository> repoProvider;

  public GetFriendlyQuestUseCase_Factory(Provider<ChallengeRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public GetFriendlyQuestUseCase get() {
    // Each call creates a separate use case; no instance is retained by this class.
    return newInstance(repoProvider.get());
  }

  public static GetFriendlyQuestUseCase_Factory create(
      javax.inject.Provider<ChallengeRepository> repoProvider) {
    // The javax.inject provider is adapted with Providers.asDaggerProvider before being stored.
    return new GetFriendlyQuestUseCase_Factory(Providers.asDaggerProvider(repoProvider));
  }

  public static GetFriendlyQuestUseCase_Factory create(
      Provider<ChallengeRepository> repoProvider) {
    return new GetFriendlyQuestUseCase_Factory(repoProvider);
  }

  /**
   * Constructs directly from a repository that is already resolved.
   */
  public static GetFriendlyQuestUseCase newInstance(ChallengeRepository repo) {
    return new GetFriendlyQuestUseCase(repo);
  }
}
