/*
 * Supplies an AppBuildConfigDP by fetching an AppBuildConfig from the stored provider and handing
 * it to AppBuildConfigModule.INSTANCE.provideAppBuildConfigDP. get() repeats that chain on every
 * call and caches nothing. A caller that already holds the config can call the static
 * provideAppBuildConfigDP directly.
 */
package valsalio.amooz.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import valsalio.amooz.common_domain.AppBuildConfig;
import valsalio.amooz.dataprovider.AppBuildConfigDP;

public final class AppBuildConfigModule_ProvideAppBuildConfigDPFactory implements Factory<AppBuildConfigDP> {
  private final Provider<AppBuildConfig> appProvider;

  public AppBuildConfigModule_ProvideAppBuildConfigDPFactory(Provider<AppBuildConfig> appProvider) {
    this.appProvider = appProvider;
  }

  @Override
  public AppBuildConfigDP get() {
    return provideAppBuildConfigDP(appProvider.get());
  }

  public static AppBuildConfigModule_ProvideAppBuildConfigDPFactory create(
      javax.inject.Provider<AppBuildConfig> appProvider) {
    // A javax.inject provider is adapted with Providers.asDaggerProvider, so the constructor only
    // ever stores a dagger.internal.Provider.
    return new AppBuildConfigModule_ProvideAppBuildConfigDPFactory(Providers.<AppBuildConfig>asDaggerProvider(appProvider));
  }

  public static AppBuildConfigModule_ProvideAppBuildConfigDPFactory create(
      Provider<AppBuildConfig> appProvider) {
    return new AppBuildConfigModule_ProvideAppBuildConfigDPFactory(appProvider);
  }

  public static AppBuildConfigDP provideAppBuildConfigDP(AppBuildConfig app) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so null
    // never reaches a caller of get().
    return Preconditions.checkNotNullFromProvides(AppBuildConfigModule.INSTANCE.provideAppBuildConfigDP(app));
  }
}
