/*
 * Produces OkHttpHeaders objects from an Application and an AppBuildConfigDP, each taken from its
 * own provider. Both create overloads lead to the same constructor, and the javax.inject one first
 * adapts its arguments. On each get the factory queries both providers in field order and builds a
 * new OkHttpHeaders, keeping no instance of its own.
 */
package valsalio.amooz.dataprovider.interceptors;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import valsalio.amooz.dataprovider.AppBuildConfigDP;

public final class OkHttpHeaders_Factory implements Factory<OkHttpHeaders> {
  private final Provider<Application> applicationProvider;

  private final Provider<AppBuildConfigDP> appBuildConfigProvider;

  public OkHttpHeaders_Factory(Provider<Application> applicationProvider,
      Provider<AppBuildConfigDP> appBuildConfigProvider) {
    this.applicationProvider = applicationProvider;
    this.appBuildConfigProvider = appBuildConfigProvider;
  }

  @Override
  public OkHttpHeaders get() {
    return newInstance(applicationProvider.get(), appBuildConfigProvider.get());
  }

  public static OkHttpHeaders_Factory create(
      javax.inject.Provider<Application> applicationProvider,
      javax.inject.Provider<AppBuildConfigDP> appBuildConfigProvider) {
    return new OkHttpHeaders_Factory(Providers.asDaggerProvider(applicationProvider), Providers.asDaggerProvider(appBuildConfigProvider));
  }

  public static OkHttpHeaders_Factory create(Provider<Application> applicationProvider,
      Provider<AppBuildConfigDP> appBuildConfigProvider) {
    return new OkHttpHeaders_Factory(applicationProvider, appBuildConfigProvider);
  }

  /**
   * The second parameter is a resolved AppBuildConfigDP despite its name. Both arguments are
   * passed to the constructor unchanged and in the same order.
   */
  public static OkHttpHeaders newInstance(Application application,
      AppBuildConfigDP appBuildConfigProvider) {
    return new OkHttpHeaders(application, appBuildConfigProvider);
  }
}
