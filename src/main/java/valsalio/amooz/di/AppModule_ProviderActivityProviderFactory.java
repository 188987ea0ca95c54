/*
 * Supplies an ActivityProvider by fetching the Application from the stored provider and passing it
 * to AppModule.INSTANCE, then null-checking the result. Nothing is cached, so each get() call asks
 * the module again.
 */
package valsalio.amooz.di;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import valsalio.amooz.common.ActivityProvider;

public final class AppModule_ProviderActivityProviderFactory implements Factory<ActivityProvider> {
  private final Provider<Application> appProvider;

  public AppModule_ProviderActivityProviderFactory(Provider<Application> appProvider) {
    this.appProvider = appProvider;
  }

  @Override
  public ActivityProvider get() {
    return providerActivityProvider(appProvider.get());
  }

  public static AppModule_ProviderActivityProviderFactory create(
      javax.inject.Provider<Application> appProvider) {
    // Wraps the javax.inject provider so that both create overloads end up holding the same dagger
    // Provider type.
    return new AppModule_ProviderActivityProviderFactory(Providers.asDaggerProvider(appProvider));
  }

  public static AppModule_ProviderActivityProviderFactory create(
      Provider<Application> appProvider) {
    return new AppModule_ProviderActivityProviderFactory(appProvider);
  }

  public static ActivityProvider providerActivityProvider(Application app) {
    // A null from the module throws NullPointerException here instead of reaching callers.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.providerActivityProvider(app));
  }
}
