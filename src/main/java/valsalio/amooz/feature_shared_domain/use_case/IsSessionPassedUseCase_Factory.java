/*
 * Builds IsSessionPassedUseCase instances for Dagger by asking the stored SessionRepository
 * provider on each get() and handing the result to newInstance. create() is equivalent to the
 * constructor, and newInstance skips the provider for callers holding a repository.
 */
package valsalio.amooz.feature_shared_domain.use_case;

import dagger.internal.Factory;

import javax.inject.Provider;

import valsalio.amooz.feature_shared_domain.repository.SessionRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class IsSessionPassedUseCase_Factory implements Factory<IsSessionPassedUseCase> {
  private final Provider<SessionRepository> repoProvider;

  public IsSessionPassedUseCase_Factory(Provider<SessionRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public IsSessionPassedUseCase get() {
    // No instance is cached here, so each call returns a new use case.
    return newInstance(repoProvider.get());
  }

  public static IsSessionPassedUseCase_Factory create(Provider<SessionRepository> repoProvider) {
    return new IsSessionPassedUseCase_Factory(repoProvider);
  }

  public static IsSessionPassedUseCase newInstance(SessionRepository repo) {
    return new IsSessionPassedUseCase(repo);
  }
}
