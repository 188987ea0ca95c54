/*
 * Supplies SetAppToDayStateUseCase objects to Dagger, each built around an AppStateRepository
 * taken from a provider. The create overloads build the factory, get() fetches a repository and
 * passes it on, and newInstance alone calls the constructor.
 */
package valsalio.amooz.common_domain.usecase;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import valsalio.amooz.common_domain.api.AppStateRepository;

public final class SetAppToDayStateUseCase_Factory implements Factory<SetAppToDayStateUseCase> {
  private final Provider<AppStateRepository> repoProvider;

  public SetAppToDayStateUseCase_Factory(Provider<AppStateRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public SetAppToDayStateUseCase get() {
    // The provider is asked again on every call, so each get() returns a new use case object.
    return newInstance(repoProvider.get());
  }

  public static SetAppToDayStateUseCase_Factory create(
      javax.inject.Provider<AppStateRepository> repoProvider) {
    return new SetAppToDayStateUseCase_Factory(Providers.asDaggerProvider(repoProvider));
  }

  public static SetAppToDayStateUseCase_Factory create(Provider<AppStateRepository> repoProvider) {
    return new SetAppToDayStateUseCase_Factory(repoProvider);
  }

  public static SetAppToDayStateUseCase newInstance(AppStateRepository repo) {
    return new SetAppToDayStateUseCase(repo);
  }
}
