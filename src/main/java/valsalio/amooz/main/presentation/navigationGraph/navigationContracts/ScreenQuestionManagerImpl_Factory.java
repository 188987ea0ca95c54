/*
 * Builds ScreenQuestionManagerImpl objects for Dagger. It stores a single AppNavigationTools
 * provider, and get passes the provider's current value through newInstance into the
 * ScreenQuestionManagerImpl constructor.
 */
package valsalio.amooz.main.presentation.navigationGraph.navigationContracts;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import valsalio.amooz.main.presentation.AppNavigationTools;

public final class ScreenQuestionManagerImpl_Factory implements Factory<ScreenQuestionManagerImpl> {
  private final Provider<AppNavigationTools> appNavigationToolsProvider;

  public ScreenQuestionManagerImpl_Factory(
      Provider<AppNavigationTools> appNavigationToolsProvider) {
    this.appNavigationToolsProvider = appNavigationToolsProvider;
  }

  @Override
  public ScreenQuestionManagerImpl get() {
    return newInstance(appNavigationToolsProvider.get());
  }

  /**
   * Wraps the javax.inject provider with Providers.asDaggerProvider, so both create overloads
   * produce a factory holding a Dagger Provider.
   */
  public static ScreenQuestionManagerImpl_Factory create(
      javax.inject.Provider<AppNavigationTools> appNavigationToolsProvider) {
    return new ScreenQuestionManagerImpl_Factory(Providers.asDaggerProvider(appNavigationToolsProvider));
  }

  public static ScreenQuestionManagerImpl_Factory create(
      Provider<AppNavigationTools> appNavigationToolsProvider) {
    return new ScreenQuestionManagerImpl_Factory(appNavigationToolsProvider);
  }

  public static ScreenQuestionManagerImpl newInstance(AppNavigationTools appNavigationTools) {
    return new ScreenQuestionManagerImpl(appNavigationTools);
  }
}
