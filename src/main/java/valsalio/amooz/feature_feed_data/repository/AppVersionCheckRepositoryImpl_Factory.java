/*
 * Supplies AppVersionCheckRepositoryImpl instances to Dagger from one SettingsDataProvider
 * dependency. The dependency stays a provider until get() runs. Each get() call resolves it again
 * and constructs a fresh repository, so the factory never holds a repository itself.
 */
package valsalio.amooz.feature_feed_data.repository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import valsalio.amooz.dataprovider_api.repository.SettingsDataProvider;

public final class AppVersionCheckRepositoryImpl_Factory implements Factory<AppVersionCheckRepositoryImpl> {
  private final Provider<SettingsDataProvider> settingsDataProvider;

  public AppVersionCheckRepositoryImpl_Factory(
      Provider<SettingsDataProvider> settingsDataProvider) {
    this.settingsDataProvider = settingsDataProvider;
  }

  @Override
  public AppVersionCheckRepositoryImpl get() {
    // The lookup happens here rather than in the constructor, so the data provider is resolved
    // only when a repository is requested.
    return newInstance(settingsDataProvider.get());
  }

  public static AppVersionCheckRepositoryImpl_Factory create(
      javax.inject.Provider<SettingsDataProvider> settingsDataProvider) {
    // Adapts a javax.inject provider so the field has one type whichever overload the caller used.
    return new AppVersionCheckRepositoryImpl_Factory(Providers.asDaggerProvider(settingsDataProvider));
  }

  public static AppVersionCheckRepositoryImpl_Factory create(
      Provider<SettingsDataProvider> settingsDataProvider) {
    return new AppVersionCheckRepositoryImpl_Factory(settingsDataProvider);
  }

  public static AppVersionCheckRepositoryImpl newInstance(SettingsDataProvider settingsDataProvider) {
    return new AppVersionCheckRepositoryImpl(settingsDataProvider);
  }
}
