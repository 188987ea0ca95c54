/*
 * Constructs ScreenMediacastContractsImpl objects for Dagger from an AppNavigationTools provider
 * held in a final field. get reads the provider once per call and hands the result to newInstance,
 * the static path that invokes the constructor.
 */
package valsalio.amooz.main.presentation.navigationGraph.navigationContracts;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import valsalio.amooz.main.presentation.AppNavigationTools;

public final class ScreenMediacastContractsImpl_Factory implements Factory<ScreenMediacastContractsImpl> {
  private final Provider<AppNavigationTools> appNavigationToolsProvider;

  public ScreenMediacastContractsImpl_Factory(
      Provider<AppNavigationTools> appNavigationToolsProvider) {
    this.appNavigationToolsProvider = appNavigationToolsProvider;
  }

  @Override
  public ScreenMediacastContractsImpl get() {
    return newInstance(appNavigationToolsProvider.get());
  }

  /**
   * Takes a javax.inject provider; Providers.asDaggerProvider converts it so the stored field is
   * always a Dagger Provider.
   */
  public static ScreenMediacastContractsImpl_Factory create(
      javax.inject.Provider<AppNavigationTools> appNavigationToolsProvider) {
    return new ScreenMediacastContractsImpl_Factory(Providers.asDaggerProvider(appNavigationToolsProvider));
  }

  public static ScreenMediacastContractsImpl_Factory create(
      Provider<AppNavigationTools> appNavigationToolsProvider) {
    return new ScreenMediacastContractsImpl_Factory(appNavigationToolsProvider);
  }

  public static ScreenMediacastContractsImpl newInstance(AppNavigationTools appNavigationTools) {
    return new ScreenMediacastContractsImpl(appNavigationTools);
  }
}
