/*
 * Produces GetAppStateFlowUseCase instances that wrap an AppStateRepository, the same dependency
 * type the other app-state use case factories in this package take. Each get() resolves the
 * provider and builds a new object.
 */
package valsalio.amooz.common_domain.usecase;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import valsalio.amooz.common_domain.api.AppStateRepository;

public final class GetAppStateFlowUseCase_Factory implements Factory<GetAppStateFlowUseCase> {
  private final Provider<AppStateRepository> repoProvider;

  public GetAppStateFlowUseCase_Factory(Provider<AppStateRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public GetAppStateFlowUseCase get() {
    // Nothing is cached, so the repository provider is queried again on every call.
    return newInstance(repoProvider.get());
  }

  public static GetAppStateFlowUseCase_Factory create(
      javax.inject.Provider<AppStateRepository> repoProvider) {
    return new GetAppStateFlowUseCase_Factory(Providers.asDaggerProvider(repoProvider));
  }

  public static GetAppStateFlowUseCase_Factory create(
      Provider<AppStateRepository> repoProvider) {
    return new GetAppStateFlowUseCase_Factory(repoProvider);
  }

  public static GetAppStateFlowUseCase newInstance(AppStateRepository repo) {
    return new GetAppStateFlowUseCase(repo);
  }
}
