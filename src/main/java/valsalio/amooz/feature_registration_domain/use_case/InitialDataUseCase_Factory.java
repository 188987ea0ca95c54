/*
 * Supplies InitialDataUseCase to Dagger from a provider of the registration domain's
 * SyncRepository.
 */
package valsalio.amooz.feature_registration_domain.use_case;

import dagger.internal.Factory;

import javax.inject.Provider;

import valsalio.amooz.feature_registration_domain.repository.SyncRepository;

public final class InitialDataUseCase_Factory implements Factory<InitialDataUseCase> {
  private final Provider<SyncRepository> repoProvider;

  public InitialDataUseCase_Factory(Provider<SyncRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public InitialDataUseCase get() {
    // Each call takes a repository from the provider and returns a new use case; whether that
    // repository is shared depends on how the provider was bound.
    return newInstance(repoProvider.get());
  }

  public static InitialDataUseCase_Factory create(Provider<SyncRepository> repoProvider) {
    return new InitialDataUseCase_Factory(repoProvider);
  }

  public static InitialDataUseCase newInstance(SyncRepository repo) {
    return new InitialDataUseCase(repo);
  }
}
