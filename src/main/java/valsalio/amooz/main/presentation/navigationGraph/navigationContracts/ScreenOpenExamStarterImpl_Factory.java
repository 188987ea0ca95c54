/*
 * Makes ScreenOpenExamStarterImpl objects for Dagger. The factory stores one AppNavigationTools
 * provider. get calls it and passes the result to newInstance, which runs the
 * ScreenOpenExamStarterImpl constructor with that value.
 */
package valsalio.amooz.main.presentation.navigationGraph.navigationContracts;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import valsalio.amooz.main.presentation.AppNavigationTools;

public final class ScreenOpenExamStarterImpl_Factory implements Factory<ScreenOpenExamStarterImpl> {
  private final Provider<AppNavigationTools> appNavigationToolsProvider;

  public ScreenOpenExamStarterImpl_Factory(
      Provider<AppNavigationTools> appNavigationToolsProvider) {
    this.appNavigationToolsProvider = appNavigationToolsProvider;
  }

  @Override
  public ScreenOpenExamStarterImpl get() {
    return newInstance(appNavigationToolsProvider.get());
  }

  /**
   * The javax.inject provider is wrapped with Providers.asDaggerProvider, so the factory only ever
   * holds a Dagger Provider.
   */
  public static ScreenOpenExamStarterImpl_Factory create(
      javax.inject.Provider<AppNavigationTools> appNavigationToolsProvider) {
    return new ScreenOpenExamStarterImpl_Factory(Providers.asDaggerProvider(appNavigationToolsProvider));
  }

  public static ScreenOpenExamStarterImpl_Factory create(
      Provider<AppNavigationTools> appNavigationToolsProvider) {
    return new ScreenOpenExamStarterImpl_Factory(appNavigationToolsProvider);
  }

  public static ScreenOpenExamStarterImpl newInstance(AppNavigationTools appNavigationTools) {
    return new ScreenOpenExamStarterImpl(appNavigationTools);
  }
}
