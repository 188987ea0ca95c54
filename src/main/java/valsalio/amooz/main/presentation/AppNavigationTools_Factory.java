/*
 * Supplies AppNavigationTools objects to Dagger. get and newInstance each build a fresh object
 * with the no-argument constructor, while create always hands back one shared factory.
 */
package valsalio.amooz.main.presentation;

import dagger.internal.Factory;

public final class AppNavigationTools_Factory implements Factory<AppNavigationTools> {
  @Override
  public AppNavigationTools get() {
    return newInstance();
  }

  public static AppNavigationTools_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AppNavigationTools newInstance() {
    return new AppNavigationTools();
  }

  private static final class InstanceHolder {
    static final AppNavigationTools_Factory INSTANCE = new AppNavigationTools_Factory();
  }
}
