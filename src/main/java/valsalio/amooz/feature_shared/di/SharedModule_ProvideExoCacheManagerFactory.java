/*
 * Exposes SharedModule's provideExoCacheManager to Dagger as a Factory of ExoCacheManager. Each
 * get call takes the Application from its provider and passes it to the module method. The result
 * is then checked for null before it is returned.
 */
package valsalio.amooz.feature_shared.di;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import valsalio.amooz.feature_shared.exo_cache_manager.api.ExoCacheManager;

public final class SharedModule_ProvideExoCacheManagerFactory implements Factory<ExoCacheManager> {
  private final Provider<Application> appProvider;

  public SharedModule_ProvideExoCacheManagerFactory(Provider<Application> appProvider) {
    this.appProvider = appProvider;
  }

  @Override
  public ExoCacheManager get() {
    // The Application is fetched at call time and forwarded through the static provide method, so
    // the null check applies to both paths.
    return provideExoCacheManager(appProvider.get());
  }

  public static SharedModule_ProvideExoCacheManagerFactory create(
      javax.inject.Provider<Application> appProvider) {
    return new SharedModule_ProvideExoCacheManagerFactory(Providers.asDaggerProvider(appProvider));
  }

  public static SharedModule_ProvideExoCacheManagerFactory create(
      Provider<Application> appProvider) {
    return new SharedModule_ProvideExoCacheManagerFactory(appProvider);
  }

  public static ExoCacheManager provideExoCacheManager(Application app) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // callers never receive a null cache manager.
    return Preconditions.checkNotNullFromProvides(SharedModule.INSTANCE.provideExoCacheManager(app));
  }
}
