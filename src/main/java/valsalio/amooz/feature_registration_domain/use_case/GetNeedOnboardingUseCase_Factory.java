/*
 * Supplies GetNeedOnboardingUseCase instances, each built around a RegisterRepository that is
 * taken from the stored provider when get() runs, not when the factory is created. create accepts
 * either javax.inject or Dagger providers and adapts the former.
 */
package valsalio.amooz.feature_registration_domain.use_case;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import valsalio.amooz.feature_registration_domain.repository.RegisterRepository;

public final class GetNeedOnboardingUseCase_Factory implements Factory<GetNeedOnboardingUseCase> {
  private final Provider<RegisterRepository> repoProvider;

  public GetNeedOnboardingUseCase_Factory(Provider<RegisterRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public GetNeedOnboardingUseCase get() {
    // The provider is queried on each call, so whether use cases share one repository depends on
    // that provider's scoping.
    return newInstance(repoProvider.get());
  }

  public static GetNeedOnboardingUseCase_Factory create(
      javax.inject.Provider<RegisterRepository> repoProvider) {
    return new GetNeedOnboardingUseCase_Factory(Providers.asDaggerProvider(repoProvider));
  }

  public static GetNeedOnboardingUseCase_Factory create(
      Provider<RegisterRepository> repoProvider) {
    return new GetNeedOnboardingUseCase_Factory(repoProvider);
  }

  public static GetNeedOnboardingUseCase newInstance(RegisterRepository repo) {
    return new GetNeedOnboardingUseCase(repo);
  }
}
