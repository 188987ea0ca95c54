/*
 * Creates InitialDataUseCase objects that wrap a SyncRepository. On every call, get() resolves the
 * repository provider and hands the result to newInstance, producing a new use case each time.
 */
package valsalio.amooz.common_domain.usecase;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import valsalio.amooz.common_domain.api.SyncRepository;

public final class InitialDataUseCase_Factory implements Factory<InitialDataUseCase> {
  private final Provider<SyncRepository> repoProvider;

  public InitialDataUseCase_Factory(Provider<SyncRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public InitialDataUseCase get() {
    // Whether one SyncRepository is shared across use cases depends on the provider supplied, not
    // on this factory.
    return newInstance(repoProvider.get());
  }

  public static InitialDataUseCase_Factory create(
      javax.inject.Provider<SyncRepository> repoProvider) {
    return new InitialDataUseCase_Factory(Providers.asDaggerProvider(repoProvider));
  }

  public static InitialDataUseCase_Factory create(Provider<SyncRepository> repoProvider) {
    return new InitialDataUseCase_Factory(repoProvider);
  }

  public static InitialDataUseCase newInstance(SyncRepository repo) {
    return new InitialDataUseCase(repo);
  }
}
