/*
 * Builds SetAppStateUseCase objects from an AppStateRepository held behind a provider. get()
 * resolves it and calls newInstance, producing a new use case on every call.
 */
package valsalio.amooz.common_domain.usecase;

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
    // Whether this use case gets the same repository object as the other app-state use cases
    // depends on the provider passed to create, not on this factory.
    return newInstance(repoProvider.get());
  }

  public static SetAppStateUseCase_Factory create(
      javax.inject.Provider<AppStateRepository> repoProvider) {
    return new SetAppStateUseCase_Factory(Providers.asDaggerProvider(repoProvider));
  }

  public static SetAppStateUseCase_Factory create(Provider<AppStateRepository> repoProvider) {
    return new SetAppStateUseCase_Factory(repoProvider);
  }

  public static SetAppStateUseCase newInstance(AppStateRepository repo) {
    return new SetAppStateUseCase(repo);
  }
}
