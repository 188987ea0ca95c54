/*
 * Supplies the AppBuildConfig from AppBuildConfigModule.INSTANCE with no inputs, so create()
 * always returns one shared factory and get() just calls the null-checked static
 * provideAppBuildConfig.
 */
package valsalio.amooz.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import valsalio.amooz.common_domain.AppBuildConfig;

public final class AppBuildConfigModule_ProvideAppBuildConfigFactory implements Factory<AppBuildConfig> {
  @Override
  public AppBuildConfig get() {
    return provideAppBuildConfig();
  }

  public static AppBuildConfigModule_ProvideAppBuildConfigFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AppBuildConfig provideAppBuildConfig() {
    return Preconditions.checkNotNullFromProvides(AppBuildConfigModule.INSTANCE.provideAppBuildConfig());
  }

  /**
   * The JVM initializes this holder when INSTANCE is first read, so the shared factory is built
   * lazily and once.
   */
  private static final class InstanceHolder {
    static final AppBuildConfigModule_ProvideAppBuildConfigFactory INSTANCE = new AppBuildConfigModule_ProvideAppBuildConfigFactory();
  }
}
