/*
 * Builds SetAppStateUseCase for Dagger from an AppStateRepository: every get() fetches a
 * repository from the stored provider and passes it to newInstance, which constructs a new use
 * case.
 */
package valsalio.amooz.feature_competition_domain.usecase;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import valsalio.amooz.common_domain.api.AppStateRepository;

public final class SetAppStateUseCase_Factory implements Factory<SetAppStateUseCase> {
  private final Provider<AppStateRepository> repoProvider;

  public SetAppStateUseCase_Factory(Provider<AppStateRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public SetAppStateUseCase get() {
    return newInstance(repoProvider.get());
  }

  public static SetAppStateUseCase_Factory create(
      javax.inject.Provider<AppStateRepository> repoProvider) {
    // A javax.inject provider is adapted to Dagger's Provider before it is stored, so get() only
    // ever works with one provider type.
    return new SetAppStateUseCase_Factory(Providers.asDaggerProvider(repoProvider));
  }

  public static SetAppStateUseCase_Factory create(Provider<AppStateRepository> repoProvider) {
    return new SetAppStateUseCase_Factory(repoProvider);
  }

  public static SetAppStateUseCase newInstance(AppStateRepository repo) {
    return new SetAppStateUseCase(repo);
  }
}
