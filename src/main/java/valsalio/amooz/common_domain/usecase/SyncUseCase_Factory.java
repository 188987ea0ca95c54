/*
 * Supplies SyncUseCase objects to Dagger from a provider of SyncRepository; get() asks that
 * provider and passes the result to newInstance, which builds the use case.
 */
package valsalio.amooz.common_domain.usecase;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import valsalio.amooz.common_domain.api.SyncRepository;

public final class SyncUseCase_Factory implements Factory<SyncUseCase> {
  private final Provider<SyncRepository> repoProvider;

  public SyncUseCase_Factory(Provider<SyncRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public SyncUseCase get() {
    // Every call constructs a new SyncUseCase; whether the repository is shared between them
    // depends on how the provider was bound.
    return newInstance(repoProvider.get());
  }

  public static SyncUseCase_Factory create(javax.inject.Provider<SyncRepository> repoProvider) {
    return new SyncUseCase_Factory(Providers.asDaggerProvider(repoProvider));
  }

  public static SyncUseCase_Factory create(Provider<SyncRepository> repoProvider) {
    return new SyncUseCase_Factory(repoProvider);
  }

  public static SyncUseCase newInstance(SyncRepository repo) {
    return new SyncUseCase(repo);
  }
}
