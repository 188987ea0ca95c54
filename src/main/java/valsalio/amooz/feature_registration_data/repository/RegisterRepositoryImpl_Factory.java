/*
 * Builds RegisterRepositoryImpl objects from two data-provider dependencies, one typed
 * RegisterDataProvider and one typed OnboardingDataProvider. Both providers are stored when the
 * factory is made and resolved only inside get(), which passes the two results in a fixed order to
 * newInstance. The two create overloads differ only in the provider type they accept, and the
 * javax.inject form is adapted first.
 */
package valsalio.amooz.feature_registration_data.repository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import valsalio.amooz.dataprovider_api.repository.OnboardingDataProvider;
import valsalio.amooz.dataprovider_api.repository.RegisterDataProvider;

public final class RegisterRepositoryImpl_Factory implements Factory<RegisterRepositoryImpl> {
  private final Provider<RegisterDataProvider> apiProvider;

  private final Provider<OnboardingDataProvider> onboardingApiProvider;

  public RegisterRepositoryImpl_Factory(Provider<RegisterDataProvider> apiProvider,
      Provider<OnboardingDataProvider> onboardingApiProvider) {
    this.apiProvider = apiProvider;
    this.onboardingApiProvider = onboardingApiProvider;
  }

  @Override
  public RegisterRepositoryImpl get() {
    // Both providers are asked again on every call, so whether repositories share their data
    // providers depends on how those providers are scoped.
    return newInstance(apiProvider.get(), onboardingApiProvider.get());
  }

  public static RegisterRepositoryImpl_Factory create(
      javax.inject.Provider<RegisterDataProvider> apiProvider,
      javax.inject.Provider<OnboardingDataProvider> onboardingApiProvider) {
    return new RegisterRepositoryImpl_Factory(
        Providers.asDaggerProvider(apiProvider), Providers.asDaggerProvider(onboardingApiProvider));
  }

  public static RegisterRepositoryImpl_Factory create(
      Provider<RegisterDataProvider> apiProvider,
      Provider<OnboardingDataProvider> onboardingApiProvider) {
    return new RegisterRepositoryImpl_Factory(apiProvider, onboardingApiProvider);
  }

  /**
   * Builds the repository from ready values without any provider; the argument order must match
   * the RegisterRepositoryImpl constructor.
   */
  public static RegisterRepositoryImpl newInstance(RegisterDataProvider api,
      OnboardingDataProvider onboardingApi) {
    return new RegisterRepositoryImpl(api, onboardingApi);
  }
}
