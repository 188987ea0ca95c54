/*
 * Builds SyncUseCase objects for Dagger: get() pulls a SyncRepository from the held provider and
 * passes it to newInstance, which calls the constructor.
 */
package valsalio.amooz.feature_tips_domain.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import valsalio.amooz.feature_tips_domain.repository.SyncRepository;

public final class SyncUseCase_Factory implements Factory<SyncUseCase> {
  private final Provider<SyncRepository> repoProvider;

  public SyncUseCase_Factory(Provider<SyncRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public SyncUseCase get() {
    // Each call constructs a new SyncUseCase, with the repository resolved at call time rather
    // than when the factory was created.
    return newInstance(repoProvider.get());
  }

  public static SyncUseCase_Factory create(Provider<SyncRepository> repoProvider) {
    return new SyncUseCase_Factory(repoProvider);
  }

  public static SyncUseCase newInstance(SyncRepository repo) {
    return new SyncUseCase(repo);
  }
}
