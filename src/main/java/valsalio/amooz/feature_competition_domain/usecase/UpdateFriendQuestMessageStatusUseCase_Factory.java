/*
 * Builds UpdateFriendQuestMessageStatusUseCase for Dagger. The factory keeps only a
 * ChallengeRepository provider, and each get() draws a repository from it and constructs a new use
 * case through newInstance.
 */
package valsalio.amooz.feature_competition_domain.usecase;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import valsalio.amooz.feature_competition_domain.repository.ChallengeRepository;

public final class UpdateFriendQuestMessageStatusUseCase_Factory implements Factory<UpdateFriendQuestMessageStatusUseCase> {
  private final Provider<ChallengeRepository> repoProvider;

  public UpdateFriendQuestMessageStatusUseCase_Factory(Provider<ChallengeRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public UpdateFriendQuestMessageStatusUseCase get() {
    // The provider is queried on every call rather than once in the constructor, so the provider,
    // not this factory, decides whether use cases share a repository.
    return newInstance(repoProvider.get());
  }

  public static UpdateFriendQuestMessageStatusUseCase_Factory create(
      javax.inject.Provider<ChallengeRepository> repoProvider) {
    return new UpdateFriendQuestMessageStatusUseCase_Factory(Providers.asDaggerProvider(repoProvider));
  }

  public static UpdateFriendQuestMessageStatusUseCase_Factory create(
      Provider<ChallengeRepository> repoProvider) {
    return new UpdateFriendQuestMessageStatusUseCase_Factory(repoProvider);
  }

  public static UpdateFriendQuestMessageStatusUseCase newInstance(ChallengeRepository repo) {
    return new UpdateFriendQuestMessageStatusUseCase(repo);
  }
}
