/*
 * Builds CurrentActivityProvider objects for Dagger: get() resolves the Application from the held
 * provider and hands it to newInstance, which calls the constructor.
 */
package valsalio.amooz.main.presentation;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CurrentActivityProvider_Factory implements Factory<CurrentActivityProvider> {
  private final Provider<Application> appProvider;

  public CurrentActivityProvider_Factory(Provider<Application> appProvider) {
    this.appProvider = appProvider;
  }

  @Override
  public CurrentActivityProvider get() {
    return newInstance(appProvider.get());
  }

  public static CurrentActivityProvider_Factory create(Provider<Application> appProvider) {
    return new CurrentActivityProvider_Factory(appProvider);
  }

  /**
   * Lets callers that already hold an Application build one directly, skipping any provider
   * lookup.
   */
  public static CurrentActivityProvider newInstance(Application app) {
    return new CurrentActivityProvider(app);
  }
}
