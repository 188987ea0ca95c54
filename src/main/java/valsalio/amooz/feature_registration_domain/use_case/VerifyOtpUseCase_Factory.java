/*
 * Supplies VerifyOtpUseCase objects, each receiving a RegisterRepository that is fetched from the
 * stored provider at get() time. create takes either provider type, and javax.inject providers are
 * wrapped with Providers.asDaggerProvider.
 */
package valsalio.amooz.feature_registration_domain.use_case;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import valsalio.amooz.feature_registration_domain.repository.RegisterRepository;

public final class VerifyOtpUseCase_Factory implements Factory<VerifyOtpUseCase> {
  private final Provider<RegisterRepository> repoProvider;

  public VerifyOtpUseCase_Factory(Provider<RegisterRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public VerifyOtpUseCase get() {
    // The provider is asked on every call, so the repository given to each use case follows that
    // provider's scoping.
    return newInstance(repoProvider.get());
  }

  public static VerifyOtpUseCase_Factory create(
      javax.inject.Provider<RegisterRepository> repoProvider) {
    return new VerifyOtpUseCase_Factory(Providers.asDaggerProvider(repoProvider));
  }

  public static VerifyOtpUseCase_Factory create(Provider<RegisterRepository> repoProvider) {
    return new VerifyOtpUseCase_Factory(repoProvider);
  }

  public static VerifyOtpUseCase newInstance(RegisterRepository repo) {
    return new VerifyOtpUseCase(repo);
  }
}
