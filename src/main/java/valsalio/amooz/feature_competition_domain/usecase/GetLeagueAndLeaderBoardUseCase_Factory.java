/*
 * Creates GetLeagueAndLeaderBoardUseCase objects for Dagger. Unlike the challenge use cases, it
 * depends on a LeagueRepository provider, which is resolved on every get and passed to a new use
 * case.
 */
package valsalio.amooz.feature_competition_domain.usecase;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import valsalio.amooz.feature_competition_domain.repository.LeagueRepository;

public final class GetLeagueAndLeaderBoardUseCase_Factory implements Factory<GetLeagueAndLeaderBoardUseCase> {
  private final Provider<LeagueRepository> repoProvider;

  public GetLeagueAndLeaderBoardUseCase_Factory(Provider<LeagueRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public GetLeagueAndLeaderBoardUseCase get() {
    // No caching takes place here, so each call yields a distinct use case around whatever
    // repository the provider returns.
    return newInstance(repoProvider.get());
  }

  public static GetLeagueAndLeaderBoardUseCase_Factory create(
      javax.inject.Provider<LeagueRepository> repoProvider) {
    // The javax.inject provider is wrapped by Providers.asDaggerProvider to match the stored field
    // type.
    return new GetLeagueAndLeaderBoardUseCase_Factory(Providers.asDaggerProvider(repoProvider));
  }

  public static GetLeagueAndLeaderBoardUseCase_Factory create(
      Provider<LeagueRepository> repoProvider) {
    return new GetLeagueAndLeaderBoardUseCase_Factory(repoProvider);
  }

  /**
   * Builds from a LeagueRepository that is already resolved, without going through a provider.
   */
  public static GetLeagueAndLeaderBoardUseCase newInstance(LeagueRepository repo) {
    return new GetLeagueAndLeaderBoardUseCase(repo);
  }
}
