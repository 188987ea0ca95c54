/*
 * Produces ScreenExploreAiAssistantsImpl objects on demand for Dagger. The single stored
 * AppNavigationTools provider is read inside get, and its result is handed to newInstance, which
 * constructs the implementation.
 */
package valsalio.amooz.main.presentation.navigationGraph.navigationContracts;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import valsalio.amooz.main.presentation.AppNavigationTools;

public final class ScreenExploreAiAssistantsImpl_Factory implements Factory<ScreenExploreAiAssistantsImpl> {
  private final Provider<AppNavigationTools> appNavigationToolsProvider;

  public ScreenExploreAiAssistantsImpl_Factory(
      Provider<AppNavigationTools> appNavigationToolsProvider) {
    this.appNavigationToolsProvider = appNavigationToolsProvider;
  }

  @Override
  public ScreenExploreAiAssistantsImpl get() {
    return newInstance(appNavigationToolsProvider.get());
  }

  /**
   * The javax.inject overload adapts its argument through Providers.asDaggerProvider, so both
   * create methods end up storing the same provider type.
   */
  public static ScreenExploreAiAssistantsImpl_Factory create(
      javax.inject.Provider<AppNavigationTools> appNavigationToolsProvider) {
    return new ScreenExploreAiAssistantsImpl_Factory(Providers.asDaggerProvider(appNavigationToolsProvider));
  }

  public static ScreenExploreAiAssistantsImpl_Factory create(
      Provider<AppNavigationTools> appNavigationToolsProvider) {
    return new ScreenExploreAiAssistantsImpl_Factory(appNavigationToolsProvider);
  }

  public static ScreenExploreAiAssistantsImpl newInstance(AppNavigationTools appNavigationTools) {
    return new ScreenExploreAiAssistantsImpl(appNavigationTools);
  }
}
