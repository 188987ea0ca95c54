/*
 * Holds the fully qualified view model class name that the lazy class key of BindsModule's map
 * entry uses.
 */
package valsalio.amooz.feature_feed.screen.allReactions;

public final class AllReactionsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static AllReactionsViewModel keepFieldType;

  public static String lazyClassKeyName = "valsalio.amooz.feature_feed.screen.allReactions.AllReactionsViewModel";
}
