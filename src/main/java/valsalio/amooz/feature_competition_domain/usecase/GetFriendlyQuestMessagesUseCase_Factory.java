/*
 * Supplies GetFriendlyQuestMessagesUseCase to Dagger. One ChallengeRepository provider is kept,
 * and each get resolves it and passes the repository into a new use case.
 */
package valsalio.amooz.feature_competition_domain.usecase;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import valsalio.amooz.feature_competition_domain.repository.ChallengeRepository;

public final class GetFriendlyQuestMessagesUseCase_Factory implements Factory<GetFriendlyQuestMessagesUseCase> {
  private final Provider<ChallengeRepository> repoProvider;

  public GetFriendlyQuestMessagesUseCase_Factory(Provider<ChallengeRepository> repoProvider) {
    // Stored without validation; a null provider surfaces as a NullPointerException on the first
    // get.
    this.repoProvider = repoProvider;
  }

  @Override
  public GetFriendlyQuestMessagesUseCase get() {
    // A new use case is built on every call, and an exception from the provider means none is
    // built.
    return newInstance(repoProvider.get());
  }

  public static GetFriendlyQuestMessagesUseCase_Factory create(
      javax.inject.Provider<ChallengeRepository> repoProvider) {
    // The javax.inject argument is converted with Providers.asDaggerProvider so that both create
    // overloads end up with the same field type.
    return new GetFriendlyQuestMessagesUseCase_Factory(Providers.asDaggerProvider(repoProvider));
  }

  public static GetFriendlyQuestMessagesUseCase_Factory create(
      Provider<ChallengeRepository> repoProvider) {
    return new GetFriendlyQuestMessagesUseCase_Factory(repoProvider);
  }

  public static GetFriendlyQuestMessagesUseCase newInstance(ChallengeRepository repo) {
    return new GetFriendlyQuestMessagesUseCase(repo);
  }
}
