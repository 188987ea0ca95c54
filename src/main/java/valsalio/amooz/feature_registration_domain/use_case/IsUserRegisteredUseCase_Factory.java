/*
 * Creates IsUserRegisteredUseCase instances on demand, each wrapping a RegisterRepository. The
 * stored provider is read lazily in get(), and the static create overloads only normalise the
 * provider type before calling the constructor.
 */
package valsalio.amooz.feature_registration_domain.use_case;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import valsalio.amooz.feature_registration_domain.repository.RegisterRepository;

public final class IsUserRegisteredUseCase_Factory implements Factory<IsUserRegisteredUseCase> {
  private final Provider<RegisterRepository> repoProvider;

  public IsUserRegisteredUseCase_Factory(Provider<RegisterRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public IsUserRegisteredUseCase get() {
    return newInstance(repoProvider.get());
  }

  public static IsUserRegisteredUseCase_Factory create(
      javax.inject.Provider<RegisterRepository> repoProvider) {
    return new IsUserRegisteredUseCase_Factory(Providers.asDaggerProvider(repoProvider));
  }

  public static IsUserRegisteredUseCase_Factory create(
      Provider<RegisterRepository> repoProvider) {
    return new IsUserRegisteredUseCase_Factory(repoProvider);
  }

  /**
   * Bypasses the provider entirely; a caller that already holds a repository can build the use
   * case directly with this.
   */
  public static IsUserRegisteredUseCase newInstance(RegisterRepository repo) {
    return new IsUserRegisteredUseCase(repo);
  }
}
