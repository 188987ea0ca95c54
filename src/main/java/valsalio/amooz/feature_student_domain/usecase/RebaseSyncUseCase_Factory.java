/*
 * Creates RebaseSyncUseCase objects around a SyncRepository. get() fetches the repository from
 * repoProvider on each call and passes it through newInstance to the constructor, and create wraps
 * a given Provider so the graph can hold this factory.
 */
package valsalio.amooz.feature_student_domain.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import valsalio.amooz.feature_student_domain.repositpry.SyncRepository;

public final class RebaseSyncUseCase_Factory implements Factory<RebaseSyncUseCase> {
  private final Provider<SyncRepository> repoProvider;

  public RebaseSyncUseCase_Factory(Provider<SyncRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public RebaseSyncUseCase get() {
    return newInstance(repoProvider.get());
  }

  public static RebaseSyncUseCase_Factory create(Provider<SyncRepository> repoProvider) {
    return new RebaseSyncUseCase_Factory(repoProvider);
  }

  public static RebaseSyncUseCase newInstance(SyncRepository repo) {
    return new RebaseSyncUseCase(repo);
  }
}
