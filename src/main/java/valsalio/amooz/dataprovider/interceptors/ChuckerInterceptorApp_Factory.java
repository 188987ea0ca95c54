/*
 * Creates ChuckerInterceptorApp instances from an injected Application provider. get reads the
 * provider each time and passes the result to newInstance, so every call returns a new interceptor
 * object.
 */
package valsalio.amooz.dataprovider.interceptors;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ChuckerInterceptorApp_Factory implements Factory<ChuckerInterceptorApp> {
  private final Provider<Application> applicationProvider;

  public ChuckerInterceptorApp_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ChuckerInterceptorApp get() {
    return newInstance(applicationProvider.get());
  }

  public static ChuckerInterceptorApp_Factory create(
      javax.inject.Provider<Application> applicationProvider) {
    // Wraps the javax.inject provider so it can be stored in the same field type that the other
    // create overload uses.
    return new ChuckerInterceptorApp_Factory(Providers.asDaggerProvider(applicationProvider));
  }

  public static ChuckerInterceptorApp_Factory create(Provider<Application> applicationProvider) {
    return new ChuckerInterceptorApp_Factory(applicationProvider);
  }

  public static ChuckerInterceptorApp newInstance(Application app) {
    return new ChuckerInterceptorApp(app);
  }
}
