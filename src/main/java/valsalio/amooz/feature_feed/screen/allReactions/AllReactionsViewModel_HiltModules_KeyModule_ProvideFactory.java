/*
 * Supplies KeyModule's boolean map value as a Dagger factory. Both get() and the static provide()
 * delegate to KeyModule.provide(), which returns true. create() returns one shared instance kept
 * in a holder class.
 */
package valsalio.amooz.feature_feed.screen.allReactions;

import dagger.internal.Factory;

public final class AllReactionsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AllReactionsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AllReactionsViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class initialises INSTANCE on first access, which is the first call to create().
   */
  private static final class InstanceHolder {
    static final AllReactionsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AllReactionsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
