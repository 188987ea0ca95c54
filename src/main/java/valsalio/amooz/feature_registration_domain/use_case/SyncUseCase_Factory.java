/*
 * Supplies the registration domain's SyncUseCase, wrapping the same SyncRepository type that
 * InitialDataUseCase_Factory uses; each get call asks the provider again and builds a new use
 * case.
 */
package valsalio.amooz.feature_registration_domain.use_case;

import dagger.internal.Factory;

import javax.inject.Provider;

import valsalio.amooz.feature_registration_domain.repository.SyncRepository;

public final class SyncUseCase_Factory implements Factory<SyncUseCase> {
  private final Provider<SyncRepository> repoProvider;

  public SyncUseCase_Factory(Provider<SyncRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public SyncUseCase get() {
    return newInstance(repoProvider.get());
  }

  public static SyncUseCase_Factory create(Provider<SyncRepository> repoProvider) {
    // Wraps the given provider in a new factory on each call.
    return new SyncUseCase_Factory(repoProvider);
  }

  public static SyncUseCase newInstance(SyncRepository repo) {
    return new SyncUseCase(repo);
  }
}
