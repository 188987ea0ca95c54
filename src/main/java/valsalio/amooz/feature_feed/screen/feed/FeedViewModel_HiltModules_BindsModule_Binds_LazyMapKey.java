/*
 * Holds the fully qualified FeedViewModel class name that BindsModule's lazy map key uses.
 */
package valsalio.amooz.feature_feed.screen.feed;

public final class FeedViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static FeedViewModel keepFieldType;

  public static String lazyClassKeyName = "valsalio.amooz.feature_feed.screen.feed.FeedViewModel";
}
