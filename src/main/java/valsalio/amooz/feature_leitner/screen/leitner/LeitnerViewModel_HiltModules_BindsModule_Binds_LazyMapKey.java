/*
 * Holds the fully qualified class name that serves as the string form of the lazy map key.
 */
package valsalio.amooz.feature_leitner.screen.leitner;

public final class LeitnerViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static LeitnerViewModel keepFieldType;

  public static String lazyClassKeyName = "valsalio.amooz.feature_leitner.screen.leitner.LeitnerViewModel";
}
