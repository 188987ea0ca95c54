/*
 * Supplies GetOnboardingUseCase objects to Dagger, each built around an OnboardingRepository
 * fetched from the held provider when get runs. create accepts either a javax.inject provider,
 * which is wrapped into Dagger's provider type, or a Dagger provider that is stored unchanged.
 * newInstance builds directly from a repository the caller already has.
 */
package valsalio.amooz.feature_onboarding_domain.usecase;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import valsalio.amooz.feature_onboarding_domain.repository.OnboardingRepository;

public final class GetOnboardingUseCase_Factory implements Factory<GetOnboardingUseCase> {
  private final Provider<OnboardingRepository> repositoryProvider;

  public GetOnboardingUseCase_Factory(Provider<OnboardingRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetOnboardingUseCase get() {
    // A new use case is built on each call; only the repository's own binding decides whether use
    // cases share one repository.
    return newInstance(repositoryProvider.get());
  }

  public static GetOnboardingUseCase_Factory create(
      javax.inject.Provider<OnboardingRepository> repositoryProvider) {
    return new GetOnboardingUseCase_Factory(Providers.asDaggerProvider(repositoryProvider));
  }

  public static GetOnboardingUseCase_Factory create(
      Provider<OnboardingRepository> repositoryProvider) {
    return new GetOnboardingUseCase_Factory(repositoryProvider);
  }

  public static GetOnboardingUseCase newInstance(OnboardingRepository repository) {
    return new GetOnboardingUseCase(repository);
  }
}
