/*
 * Creates AppearanceRepositoryImpl from a UserSharedPref taken from a provider. get() resolves the
 * provider and passes the result to newInstance, which always calls the constructor, so each call
 * yields a new repository while the shared preferences object's lifetime depends on its provider.
 */
package valsalio.amooz.feature_settings_data.repository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import valsalio.amooz.dataprovider_api.repository.UserSharedPref;

public final class AppearanceRepositoryImpl_Factory implements Factory<AppearanceRepositoryImpl> {
  private final Provider<UserSharedPref> sharedPrefProvider;

  public AppearanceRepositoryImpl_Factory(Provider<UserSharedPref> sharedPrefProvider) {
    this.sharedPrefProvider = sharedPrefProvider;
  }

  @Override
  public AppearanceRepositoryImpl get() {
    return newInstance(sharedPrefProvider.get());
  }

  public static AppearanceRepositoryImpl_Factory create(
      javax.inject.Provider<UserSharedPref> sharedPrefProvider) {
    // Wraps the javax.inject provider so only a Dagger provider is stored.
    return new AppearanceRepositoryImpl_Factory(Providers.asDaggerProvider(sharedPrefProvider));
  }

  public static AppearanceRepositoryImpl_Factory create(
      Provider<UserSharedPref> sharedPrefProvider) {
    return new AppearanceRepositoryImpl_Factory(sharedPrefProvider);
  }

  /**
   * Builds the repository directly from an already resolved UserSharedPref.
   */
  public static AppearanceRepositoryImpl newInstance(UserSharedPref sharedPref) {
    return new AppearanceRepositoryImpl(sharedPref);
  }
}
