/*
 * Creates CrispRepositoryImpl from a UserProfileDataProvider taken from a provider. get() resolves
 * the provider on each call and passes the result to newInstance, so every call constructs a new
 * repository.
 */
package valsalio.amooz.feature_settings_data.repository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import valsalio.amooz.dataprovider_api.repository.UserProfileDataProvider;

public final class CrispRepositoryImpl_Factory implements Factory<CrispRepositoryImpl> {
  private final Provider<UserProfileDataProvider> apiUserProvider;

  public CrispRepositoryImpl_Factory(Provider<UserProfileDataProvider> apiUserProvider) {
    this.apiUserProvider = apiUserProvider;
  }

  @Override
  public CrispRepositoryImpl get() {
    return newInstance(apiUserProvider.get());
  }

  public static CrispRepositoryImpl_Factory create(
      javax.inject.Provider<UserProfileDataProvider> apiUserProvider) {
    // Wraps the javax.inject provider so only a Dagger provider is stored.
    return new CrispRepositoryImpl_Factory(Providers.asDaggerProvider(apiUserProvider));
  }

  public static CrispRepositoryImpl_Factory create(
      Provider<UserProfileDataProvider> apiUserProvider) {
    return new CrispRepositoryImpl_Factory(apiUserProvider);
  }

  /**
   * Builds the repository from an already resolved profile data provider.
   */
  public static CrispRepositoryImpl newInstance(UserProfileDataProvider apiUser) {
    return new CrispRepositoryImpl(apiUser);
  }
}
