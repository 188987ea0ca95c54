/*
 * Creates GetOnboardingResourcesUseCase objects, which need no dependencies. get makes a fresh use
 * case on every call, while create always returns the same single factory.
 */
package valsalio.amooz.feature_onboarding_domain.usecase;

import dagger.internal.Factory;

public final class GetOnboardingResourcesUseCase_Factory implements Factory<GetOnboardingResourcesUseCase> {
  @Override
  public GetOnboardingResourcesUseCase get() {
    return newInstance();
  }

  public static GetOnboardingResourcesUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GetOnboardingResourcesUseCase newInstance() {
    return new GetOnboardingResourcesUseCase();
  }

  /**
   * The holder class defers building the shared factory until create first runs, and JVM class
   * initialization makes sure it is built only once.
   */
  private static final class InstanceHolder {
    static final GetOnboardingResourcesUseCase_Factory INSTANCE = new GetOnboardingResourcesUseCase_Factory();
  }
}
