/*
 * Supplies ScreenPreviousAiQuestionsImpl objects to Dagger. Each one is built from the
 * AppNavigationTools that the stored provider returns. get draws that value and delegates
 * construction to newInstance, which can also be called on its own with a ready value.
 */
package valsalio.amooz.main.presentation.navigationGraph.navigationContracts;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import valsalio.amooz.main.presentation.AppNavigationTools;

public final class ScreenPreviousAiQuestionsImpl_Factory implements Factory<ScreenPreviousAiQuestionsImpl> {
  private final Provider<AppNavigationTools> appNavigationToolsProvider;

  public ScreenPreviousAiQuestionsImpl_Factory(
      Provider<AppNavigationTools> appNavigationToolsProvider) {
    this.appNavigationToolsProvider = appNavigationToolsProvider;
  }

  @Override
  public ScreenPreviousAiQuestionsImpl get() {
    return newInstance(appNavigationToolsProvider.get());
  }

  /**
   * The javax.inject provider is converted with Providers.asDaggerProvider, so the stored field
   * has the same type whichever create overload is used.
   */
  public static ScreenPreviousAiQuestionsImpl_Factory create(
      javax.inject.Provider<AppNavigationTools> appNavigationToolsProvider) {
    return new ScreenPreviousAiQuestionsImpl_Factory(Providers.asDaggerProvider(appNavigationToolsProvider));
  }

  public static ScreenPreviousAiQuestionsImpl_Factory create(
      Provider<AppNavigationTools> appNavigationToolsProvider) {
    return new ScreenPreviousAiQuestionsImpl_Factory(appNavigationToolsProvider);
  }

  public static ScreenPreviousAiQuestionsImpl newInstance(
      AppNavigationTools appNavigationTools) {
    return new ScreenPreviousAiQuestionsImpl(appNavigationTools);
  }
}
