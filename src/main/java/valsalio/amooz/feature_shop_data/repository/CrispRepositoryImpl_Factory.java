/*
 * Creates CrispRepositoryImpl objects from a UserProfileDataProvider. get() pulls a provider value
 * and passes it to the constructor, while newInstance lets callers pass the dependency directly
 * without any provider.
 */
package valsalio.amooz.feature_shop_data.repository;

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
    // Each call asks the provider again, so whether repositories share one UserProfileDataProvider
    // depends on what that provider returns.
    return newInstance(apiUserProvider.get());
  }

  public static CrispRepositoryImpl_Factory create(
      javax.inject.Provider<UserProfileDataProvider> apiUserProvider) {
    return new CrispRepositoryImpl_Factory(Providers.asDaggerProvider(apiUserProvider));
  }

  public static CrispRepositoryImpl_Factory create(
      Provider<UserProfileDataProvider> apiUserProvider) {
    return new CrispRepositoryImpl_Factory(apiUserProvider);
  }

  public static CrispRepositoryImpl newInstance(UserProfileDataProvider apiUser) {
    return new CrispRepositoryImpl(apiUser);
  }
}
