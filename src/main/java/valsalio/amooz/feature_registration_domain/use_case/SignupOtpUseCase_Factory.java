/*
 * Makes SignupOtpUseCase instances whose single dependency, a RegisterRepository, is drawn from
 * the stored provider each time get() runs. Both create overloads end in the same constructor, and
 * the javax.inject one wraps its provider first.
 */
package valsalio.amooz.feature_registration_domain.use_case;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import valsalio.amooz.feature_registration_domain.repository.RegisterRepository;

public final class SignupOtpUseCase_Factory implements Factory<SignupOtpUseCase> {
  private final Provider<RegisterRepository> repoProvider;

  public SignupOtpUseCase_Factory(Provider<RegisterRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public SignupOtpUseCase get() {
    return newInstance(repoProvider.get());
  }

  public static SignupOtpUseCase_Factory create(
      javax.inject.Provider<RegisterRepository> repoProvider) {
    return new SignupOtpUseCase_Factory(Providers.asDaggerProvider(repoProvider));
  }

  public static SignupOtpUseCase_Factory create(Provider<RegisterRepository> repoProvider) {
    return new SignupOtpUseCase_Factory(repoProvider);
  }

  /**
   * Builds the use case without consulting any provider, for callers that already hold a
   * repository.
   */
  public static SignupOtpUseCase newInstance(RegisterRepository repo) {
    return new SignupOtpUseCase(repo);
  }
}
