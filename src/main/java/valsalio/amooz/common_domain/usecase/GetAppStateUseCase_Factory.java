/*
 * Builds GetAppStateUseCase objects from an AppStateRepository supplied by a stored provider.
 * get() resolves it and calls newInstance, returning a new use case on every call.
 */
package valsalio.amooz.common_domain.usecase;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import valsalio.amooz.common_domain.api.AppStateRepository;

public final class GetAppStateUseCase_Factory implements Factory<GetAppStateUseCase> {
  /**
   * Set once in the constructor with no null check, so a null provider shows up as a
   * NullPointerException at get().
   */
  private final Provider<AppStateRepository> repoProvider;

  public GetAppStateUseCase_Factory(Provider<AppStateRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public GetAppStateUseCase get() {
    return newInstance(repoProvider.get());
  }

  public static GetAppStateUseCase_Factory create(
      javax.inject.Provider<AppStateRepository> repoProvider) {
    return new GetAppStateUseCase_Factory(Providers.asDaggerProvider(repoProvider));
  }

  public static GetAppStateUseCase_Factory create(Provider<AppStateRepository> repoProvider) {
    return new GetAppStateUseCase_Factory(repoProvider);
  }

  public static GetAppStateUseCase newInstance(AppStateRepository repo) {
    return new GetAppStateUseCase(repo);
  }
}
