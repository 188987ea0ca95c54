/*
 * Builds RemoveClosedLeaderBoardUseCase for Dagger from a LeagueRepository: each get() asks the
 * stored provider for a repository and constructs a new use case around it through newInstance.
 */
package valsalio.amooz.feature_competition_domain.usecase;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import valsalio.amooz.feature_competition_domain.repository.LeagueRepository;

public final class RemoveClosedLeaderBoardUseCase_Factory implements Factory<RemoveClosedLeaderBoardUseCase> {
  private final Provider<LeagueRepository> repoProvider;

  public RemoveClosedLeaderBoardUseCase_Factory(Provider<LeagueRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public RemoveClosedLeaderBoardUseCase get() {
    return newInstance(repoProvider.get());
  }

  public static RemoveClosedLeaderBoardUseCase_Factory create(
      javax.inject.Provider<LeagueRepository> repoProvider) {
    return new RemoveClosedLeaderBoardUseCase_Factory(Providers.asDaggerProvider(repoProvider));
  }

  public static RemoveClosedLeaderBoardUseCase_Factory create(
      Provider<LeagueRepository> repoProvider) {
    return new RemoveClosedLeaderBoardUseCase_Factory(repoProvider);
  }

  /**
   * Static entry that bypasses the provider, letting callers construct the use case from a
   * repository they already hold; get() also routes through it.
   */
  public static RemoveClosedLeaderBoardUseCase newInstance(LeagueRepository repo) {
    return new RemoveClosedLeaderBoardUseCase(repo);
  }
}
