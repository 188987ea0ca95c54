/*
 * Builds ScreenAiAssistantImpl objects for Dagger, each wrapping the AppNavigationTools that the
 * stored provider returns. get pulls one value from the provider and passes it to newInstance,
 * which calls the constructor. newInstance can also be called directly when an AppNavigationTools
 * is already at hand.
 */
package valsalio.amooz.main.presentation.navigationGraph.navigationContracts;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import valsalio.amooz.main.presentation.AppNavigationTools;

public final class ScreenAiAssistantImpl_Factory implements Factory<ScreenAiAssistantImpl> {
  private final Provider<AppNavigationTools> appNavigationToolsProvider;

  public ScreenAiAssistantImpl_Factory(
      Provider<AppNavigationTools> appNavigationToolsProvider) {
    this.appNavigationToolsProvider = appNavigationToolsProvider;
  }

  @Override
  public ScreenAiAssistantImpl get() {
    return newInstance(appNavigationToolsProvider.get());
  }

  public static ScreenAiAssistantImpl_Factory create(
      javax.inject.Provider<AppNavigationTools> appNavigationToolsProvider) {
    return new ScreenAiAssistantImpl_Factory(Providers.asDaggerProvider(appNavigationToolsProvider));
  }

  public static ScreenAiAssistantImpl_Factory create(
      Provider<AppNavigationTools> appNavigationToolsProvider) {
    return new ScreenAiAssistantImpl_Factory(appNavigationToolsProvider);
  }

  public static ScreenAiAssistantImpl newInstance(AppNavigationTools appNavigationTools) {
    return new ScreenAiAssistantImpl(appNavigationTools);
  }
}
