/*
 * Builds UpdateLeaderBoardsUseCase for Dagger from a LeagueRepository: each get() fetches a
 * repository from the stored provider and passes it to newInstance, which constructs a new use
 * case.
 */
package valsalio.amooz.feature_competition_domain.usecase;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import valsalio.amooz.feature_competition_domain.repository.LeagueRepository;

public final class UpdateLeaderBoardsUseCase_Factory implements Factory<UpdateLeaderBoardsUseCase> {
  private final Provider<LeagueRepository> repoProvider;

  public UpdateLeaderBoardsUseCase_Factory(Provider<LeagueRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public UpdateLeaderBoardsUseCase get() {
    return newInstance(repoProvider.get());
  }

  public static UpdateLeaderBoardsUseCase_Factory create(
      javax.inject.Provider<LeagueRepository> repoProvider) {
    // Adapts a javax.inject provider to Dagger's Provider type; apart from that wrapping, this
    // overload is the same as the next one.
    return new UpdateLeaderBoardsUseCase_Factory(Providers.asDaggerProvider(repoProvider));
  }

  public static UpdateLeaderBoardsUseCase_Factory create(Provider<LeagueRepository> repoProvider) {
    return new UpdateLeaderBoardsUseCase_Factory(repoProvider);
  }

  public static UpdateLeaderBoardsUseCase newInstance(LeagueRepository repo) {
    return new UpdateLeaderBoardsUseCase(repo);
  }
}
