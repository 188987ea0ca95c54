/*
 * Gives Dagger GetHaveChallengeRewardUseCase objects. The stored ChallengeRepository provider is
 * resolved on each get, and its result is wrapped in a new use case.
 */
package valsalio.amooz.feature_competition_domain.usecase;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import valsalio.amooz.feature_competition_domain.repository.ChallengeRepository;

public final class GetHaveChallengeRewardUseCase_Factory implements Factory<GetHaveChallengeRewardUseCase> {
  private final Provider<ChallengeRepository> repoProvider;

  public GetHaveChallengeRewardUseCase_Factory(Provider<ChallengeRepository> repoProvider) {
    // No null check is made here, so a null provider shows up only as a NullPointerException
    // inside get.
    this.repoProvider = repoProvider;
  }

  @Override
  public GetHaveChallengeRewardUseCase get() {
    // Because newInstance always uses new, two calls never return the same use case object.
    return newInstance(repoProvider.get());
  }

  public static GetHaveChallengeRewardUseCase_Factory create(
      javax.inject.Provider<ChallengeRepository> repoProvider) {
    // Converts the javax.inject provider with Providers.asDaggerProvider; the other create
    // overload keeps its argument as is.
    return new GetHaveChallengeRewardUseCase_Factory(Providers.asDaggerProvider(repoProvider));
  }

  public static GetHaveChallengeRewardUseCase_Factory create(
      Provider<ChallengeRepository> repoProvider) {
    return new GetHaveChallengeRewardUseCase_Factory(repoProvider);
  }

  public static GetHaveChallengeRewardUseCase newInstance(ChallengeRepository repo) {
    return new GetHaveChallengeRewardUseCase(repo);
  }
}
