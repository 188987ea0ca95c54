/*
 * Builds AppSettingsRepositoryImpl around a SettingsDataProvider taken from a stored provider. On
 * each call, get() resolves that provider and builds a new repository, and newInstance is the one
 * constructor path that get() and direct callers share.
 */
package valsalio.amooz.common_data.impl;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import valsalio.amooz.dataprovider_api.repository.SettingsDataProvider;

public final class AppSettingsRepositoryImpl_Factory implements Factory<AppSettingsRepositoryImpl> {
  /**
   * Not null-checked when it is assigned, so a null provider only shows up as a
   * NullPointerException when get() runs.
   */
  private final Provider<SettingsDataProvider> settProvider;

  public AppSettingsRepositoryImpl_Factory(Provider<SettingsDataProvider> settProvider) {
    this.settProvider = settProvider;
  }

  @Override
  public AppSettingsRepositoryImpl get() {
    return newInstance(settProvider.get());
  }

  public static AppSettingsRepositoryImpl_Factory create(
      javax.inject.Provider<SettingsDataProvider> settProvider) {
    return new AppSettingsRepositoryImpl_Factory(Providers.asDaggerProvider(settProvider));
  }

  public static AppSettingsRepositoryImpl_Factory create(
      Provider<SettingsDataProvider> settProvider) {
    return new AppSettingsRepositoryImpl_Factory(settProvider);
  }

  public static AppSettingsRepositoryImpl newInstance(SettingsDataProvider settProvider) {
    return new AppSettingsRepositoryImpl(settProvider);
  }
}
