/*
 * Stores LeitnerViewModel's class name as the string form of its lazy map key, beside a field
 * typed to that class that is never read.
 */
package valsalio.amooz.feature_leitner.screen.leitner;

/**
 * The mapping key for {@code valsalio.amooz.feature_leitner.screen.leitner.LeitnerViewModel}
 */
public final class LeitnerViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "valsalio.amooz.feature_leitner.screen.leitner.LeitnerViewModel";

  @SuppressWarnings("unused")
  static LeitnerViewModel keepFieldType;
}
