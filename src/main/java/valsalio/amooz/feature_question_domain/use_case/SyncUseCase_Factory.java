/*
 * Supplies the question domain's SyncUseCase to Dagger, wrapping a SyncRepository obtained from
 * the held provider each time get runs.
 */
package valsalio.amooz.feature_question_domain.use_case;

import dagger.internal.Factory;

import javax.inject.Provider;

import valsalio.amooz.feature_question_domain.repository.SyncRepository;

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
    return new SyncUseCase_Factory(repoProvider);
  }

  public static SyncUseCase newInstance(SyncRepository repo) {
    // Builds a use case from a repository the caller already has, without going through a
    // provider.
    return new SyncUseCase(repo);
  }
}
