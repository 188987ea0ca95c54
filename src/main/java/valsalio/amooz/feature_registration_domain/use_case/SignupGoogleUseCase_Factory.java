/*
 * Hands out SignupGoogleUseCase objects built around a RegisterRepository. The repository provider
 * is kept from construction and resolved per get() call. The javax.inject create variant adapts
 * its argument to a Dagger provider first.
 */
package valsalio.amooz.feature_registration_domain.use_case;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import valsalio.amooz.feature_registration_domain.repository.RegisterRepository;

public final class SignupGoogleUseCase_Factory implements Factory<SignupGoogleUseCase> {
  private final Provider<RegisterRepository> repoProvider;

  public SignupGoogleUseCase_Factory(Provider<RegisterRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public SignupGoogleUseCase get() {
    // Because the provider is re-read here on every call, the repository passed in follows the
    // provider's own scoping.
    return newInstance(repoProvider.get());
  }

  public static SignupGoogleUseCase_Factory create(
      javax.inject.Provider<RegisterRepository> repoProvider) {
    return new SignupGoogleUseCase_Factory(Providers.asDaggerProvider(repoProvider));
  }

  public static SignupGoogleUseCase_Factory create(
      Provider<RegisterRepository> repoProvider) {
    return new SignupGoogleUseCase_Factory(repoProvider);
  }

  public static SignupGoogleUseCase newInstance(RegisterRepository repo) {
    return new SignupGoogleUseCase(repo);
  }
}
