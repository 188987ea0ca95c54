/*
 * Creates ScreenAiChatContractsImpl instances for Dagger. The factory keeps one AppNavigationTools
 * provider. Each get asks it for a value and forwards that value to newInstance, which passes it
 * to the ScreenAiChatContractsImpl constructor.
 */
package valsalio.amooz.main.presentation.navigationGraph.navigationContracts;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import valsalio.amooz.main.presentation.AppNavigationTools;

public final class ScreenAiChatContractsImpl_Factory implements Factory<ScreenAiChatContractsImpl> {
  private final Provider<AppNavigationTools> appNavigationToolsProvider;

  public ScreenAiChatContractsImpl_Factory(
      Provider<AppNavigationTools> appNavigationToolsProvider) {
    this.appNavigationToolsProvider = appNavigationToolsProvider;
  }

  @Override
  public ScreenAiChatContractsImpl get() {
    return newInstance(appNavigationToolsProvider.get());
  }

  /**
   * Accepts a javax.inject provider and wraps it with Providers.asDaggerProvider before storing
   * it, so get always works against a Dagger Provider.
   */
  public static ScreenAiChatContractsImpl_Factory create(
      javax.inject.Provider<AppNavigationTools> appNavigationToolsProvider) {
    return new ScreenAiChatContractsImpl_Factory(Providers.asDaggerProvider(appNavigationToolsProvider));
  }

  public static ScreenAiChatContractsImpl_Factory create(
      Provider<AppNavigationTools> appNavigationToolsProvider) {
    return new ScreenAiChatContractsImpl_Factory(appNavigationToolsProvider);
  }

  public static ScreenAiChatContractsImpl newInstance(AppNavigationTools appNavigationTools) {
    return new ScreenAiChatContractsImpl(appNavigationTools);
  }
}
