/*
 * Provides GetLeaguesUseCase to Dagger. The single LeagueRepository provider is resolved on each
 * get, and the repository is wrapped in a newly constructed use case.
 */
package valsalio.amooz.feature_competition_domain.usecase;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import valsalio.amooz.feature_competition_domain.repository.LeagueRepository;

public final class GetLeaguesUseCase_Factory implements Factory<GetLeaguesUseCase> {
  private final Provider<LeagueRepository> repoProvider;

  public GetLeaguesUseCase_Factory(Provider<LeagueRepository> repoProvider) {
    // Kept unchecked, so a null provider fails only when get calls it.
    this.repoProvider = repoProvider;
  }

  @Override
  public GetLeaguesUseCase get() {
    // A separate use case is made per call; if the provider throws, none is made.
    return newInstance(repoProvider.get());
  }

  public static GetLeaguesUseCase_Factory create(
      javax.inject.Provider<LeagueRepository> repoProvider) {
    // Adapts a javax.inject provider through Providers.asDaggerProvider.
    return new GetLeaguesUseCase_Factory(Providers.asDaggerProvider(repoProvider));
  }

  public static GetLeaguesUseCase_Factory create(Provider<LeagueRepository> repoProvider) {
    return new GetLeaguesUseCase_Factory(repoProvider);
  }

  public static GetLeaguesUseCase newInstance(LeagueRepository repo) {
    return new GetLeaguesUseCase(repo);
  }
}
