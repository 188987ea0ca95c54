/*
 * Produces AppStateRepositoryImpl objects that wrap an AppStateDataProvider. Each get() call takes
 * the data provider from the stored Provider and builds a new repository through newInstance,
 * which callers that already hold a value can also call directly.
 */
package valsalio.amooz.common_data.impl;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import valsalio.amooz.dataprovider_api.repository.AppStateDataProvider;

public final class AppStateRepositoryImpl_Factory implements Factory<AppStateRepositoryImpl> {
  private final Provider<AppStateDataProvider> appStateDataProvider;

  public AppStateRepositoryImpl_Factory(Provider<AppStateDataProvider> appStateDataProvider) {
    this.appStateDataProvider = appStateDataProvider;
  }

  @Override
  public AppStateRepositoryImpl get() {
    return newInstance(appStateDataProvider.get());
  }

  public static AppStateRepositoryImpl_Factory create(
      javax.inject.Provider<AppStateDataProvider> appStateDataProvider) {
    // Adapts a javax.inject provider to Dagger's internal provider type, so one field type serves
    // both create overloads.
    return new AppStateRepositoryImpl_Factory(Providers.asDaggerProvider(appStateDataProvider));
  }

  public static AppStateRepositoryImpl_Factory create(
      Provider<AppStateDataProvider> appStateDataProvider) {
    return new AppStateRepositoryImpl_Factory(appStateDataProvider);
  }

  public static AppStateRepositoryImpl newInstance(AppStateDataProvider appStateDataProvider) {
    return new AppStateRepositoryImpl(appStateDataProvider);
  }
}
