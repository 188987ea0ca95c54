/*
 * Builds OnboardingRepositoryImpl objects for Dagger. On each get call it pulls an
 * OnboardingDataProvider from the held provider and passes it to the constructor. The two create
 * overloads differ only in whether they accept a javax.inject provider, which is wrapped first, or
 * a Dagger provider used as is. newInstance skips providers and takes a dependency already in
 * hand.
 */
package valsalio.amooz.feature_onboarding_data.repository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import valsalio.amooz.dataprovider_api.repository.OnboardingDataProvider;

public final class OnboardingRepositoryImpl_Factory implements Factory<OnboardingRepositoryImpl> {
  private final Provider<OnboardingDataProvider> onboardingDataProvider;

  public OnboardingRepositoryImpl_Factory(
      Provider<OnboardingDataProvider> onboardingDataProvider) {
    this.onboardingDataProvider = onboardingDataProvider;
  }

  @Override
  public OnboardingRepositoryImpl get() {
    // The provider is asked again on every call, so whether repositories share one data provider
    // depends only on how that provider itself is scoped.
    return newInstance(onboardingDataProvider.get());
  }

  public static OnboardingRepositoryImpl_Factory create(
      javax.inject.Provider<OnboardingDataProvider> onboardingDataProvider) {
    return new OnboardingRepositoryImpl_Factory(Providers.asDaggerProvider(onboardingDataProvider));
  }

  public static OnboardingRepositoryImpl_Factory create(
      Provider<OnboardingDataProvider> onboardingDataProvider) {
    return new OnboardingRepositoryImpl_Factory(onboardingDataProvider);
  }

  public static OnboardingRepositoryImpl newInstance(OnboardingDataProvider onboardingDataProvider) {
    return new OnboardingRepositoryImpl(onboardingDataProvider);
  }
}
