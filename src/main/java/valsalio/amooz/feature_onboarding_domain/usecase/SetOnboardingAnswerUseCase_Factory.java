/*
 * Supplies SetOnboardingAnswerUseCase objects to Dagger, each wrapping an OnboardingRepository
 * taken from the held provider at get time. The javax.inject create overload wraps its argument
 * into Dagger's provider type, and the other overload stores it as given. newInstance bypasses
 * providers for callers that already hold a repository.
 */
package valsalio.amooz.feature_onboarding_domain.usecase;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import valsalio.amooz.feature_onboarding_domain.repository.OnboardingRepository;

public final class SetOnboardingAnswerUseCase_Factory implements Factory<SetOnboardingAnswerUseCase> {
  private final Provider<OnboardingRepository> repoProvider;

  public SetOnboardingAnswerUseCase_Factory(Provider<OnboardingRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public SetOnboardingAnswerUseCase get() {
    // A fresh use case is made per call; whether the repository is shared is left to that
    // repository's binding.
    return newInstance(repoProvider.get());
  }

  public static SetOnboardingAnswerUseCase_Factory create(
      javax.inject.Provider<OnboardingRepository> repoProvider) {
    return new SetOnboardingAnswerUseCase_Factory(Providers.asDaggerProvider(repoProvider));
  }

  public static SetOnboardingAnswerUseCase_Factory create(
      Provider<OnboardingRepository> repoProvider) {
    return new SetOnboardingAnswerUseCase_Factory(repoProvider);
  }

  public static SetOnboardingAnswerUseCase newInstance(OnboardingRepository repo) {
    return new SetOnboardingAnswerUseCase(repo);
  }
}
