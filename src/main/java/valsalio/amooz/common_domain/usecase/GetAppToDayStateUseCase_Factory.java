/*
 * Builds GetAppToDayStateUseCase instances around an AppStateRepository. Each get() call resolves
 * the repository provider and builds a new use case through newInstance, which callers holding a
 * repository can also call directly.
 */
package valsalio.amooz.common_domain.usecase;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import valsalio.amooz.common_domain.api.AppStateRepository;

public final class GetAppToDayStateUseCase_Factory implements Factory<GetAppToDayStateUseCase> {
  private final Provider<AppStateRepository> repoProvider;

  public GetAppToDayStateUseCase_Factory(Provider<AppStateRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public GetAppToDayStateUseCase get() {
    return newInstance(repoProvider.get());
  }

  public static GetAppToDayStateUseCase_Factory create(
      javax.inject.Provider<AppStateRepository> repoProvider) {
    // Adapts a javax.inject provider to Dagger's provider type, while the overload below takes one
    // that already has that type.
    return new GetAppToDayStateUseCase_Factory(Providers.asDaggerProvider(repoProvider));
  }

  public static GetAppToDayStateUseCase_Factory create(
      Provider<AppStateRepository> repoProvider) {
    return new GetAppToDayStateUseCase_Factory(repoProvider);
  }

  public static GetAppToDayStateUseCase newInstance(AppStateRepository repo) {
    return new GetAppToDayStateUseCase(repo);
  }
}
