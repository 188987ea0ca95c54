/*
 * Builds a ResourceProvider on demand. get() resolves the Application from its provider, delegates
 * to AppModule.INSTANCE and rejects a null result. No instance is kept between calls, so any
 * scoping must wrap this factory.
 */
package valsalio.amooz.di;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import valsalio.amooz.common_domain.ResourceProvider;

public final class AppModule_ProviderResourceProviderFactory implements Factory<ResourceProvider> {
  private final Provider<Application> appProvider;

  public AppModule_ProviderResourceProviderFactory(Provider<Application> appProvider) {
    this.appProvider = appProvider;
  }

  @Override
  public ResourceProvider get() {
    return providerResourceProvider(appProvider.get());
  }

  public static AppModule_ProviderResourceProviderFactory create(
      javax.inject.Provider<Application> appProvider) {
    // The javax.inject overload adapts its argument with Providers.asDaggerProvider and otherwise
    // matches the overload below.
    return new AppModule_ProviderResourceProviderFactory(Providers.asDaggerProvider(appProvider));
  }

  public static AppModule_ProviderResourceProviderFactory create(
      Provider<Application> appProvider) {
    return new AppModule_ProviderResourceProviderFactory(appProvider);
  }

  public static ResourceProvider providerResourceProvider(Application app) {
    // Fails with NullPointerException when the module yields null.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.providerResourceProvider(app));
  }
}
