/*
 * Builds PostFriendQuestMessageUseCase for Dagger. On each get(), the stored provider supplies a
 * ChallengeRepository, and newInstance hands it to the use case constructor, giving a new use case
 * per call.
 */
package valsalio.amooz.feature_competition_domain.usecase;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import valsalio.amooz.feature_competition_domain.repository.ChallengeRepository;

public final class PostFriendQuestMessageUseCase_Factory implements Factory<PostFriendQuestMessageUseCase> {
  private final Provider<ChallengeRepository> repoProvider;

  public PostFriendQuestMessageUseCase_Factory(Provider<ChallengeRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public PostFriendQuestMessageUseCase get() {
    return newInstance(repoProvider.get());
  }

  public static PostFriendQuestMessageUseCase_Factory create(
      javax.inject.Provider<ChallengeRepository> repoProvider) {
    // The javax.inject overload wraps its argument with Providers.asDaggerProvider, while the
    // other overload stores the Dagger Provider as given, so the factory behaves the same either
    // way.
    return new PostFriendQuestMessageUseCase_Factory(Providers.asDaggerProvider(repoProvider));
  }

  public static PostFriendQuestMessageUseCase_Factory create(
      Provider<ChallengeRepository> repoProvider) {
    return new PostFriendQuestMessageUseCase_Factory(repoProvider);
  }

  public static PostFriendQuestMessageUseCase newInstance(ChallengeRepository repo) {
    return new PostFriendQuestMessageUseCase(repo);
  }
}
