/*
 * Supplies UpdateAppStateUseCase objects to Dagger, each holding an AppStateRepository from the
 * stored provider. create picks the factory's provider type, get() resolves the repository at call
 * time, and newInstance performs the construction.
 */
package valsalio.amooz.common_domain.usecase;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import valsalio.amooz.common_domain.api.AppStateRepository;

public final class UpdateAppStateUseCase_Factory implements Factory<UpdateAppStateUseCase> {
  private final Provider<AppStateRepository> repoProvider;

  public UpdateAppStateUseCase_Factory(Provider<AppStateRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public UpdateAppStateUseCase get() {
    return newInstance(repoProvider.get());
  }

  public static UpdateAppStateUseCase_Factory create(
      javax.inject.Provider<AppStateRepository> repoProvider) {
    return new UpdateAppStateUseCase_Factory(Providers.asDaggerProvider(repoProvider));
  }

  public static UpdateAppStateUseCase_Factory create(Provider<AppStateRepository> repoProvider) {
    return new UpdateAppStateUseCase_Factory(repoProvider);
  }

  /**
   * Takes an already resolved repository, for callers that have no provider at hand; get() uses
   * this same path.
   */
  public static UpdateAppStateUseCase newInstance(AppStateRepository repo) {
    return new UpdateAppStateUseCase(repo);
  }
}
