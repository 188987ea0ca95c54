/*
 * Holds the class-name string used as the lazy key for the BindsModule entry, plus a static field
 * typed to ExploreViewModel.
 */
package valsalio.amooz.feature_explore.screen.main;

public final class ExploreViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static ExploreViewModel keepFieldType;

  public static String lazyClassKeyName = "valsalio.amooz.feature_explore.screen.main.ExploreViewModel";
}
