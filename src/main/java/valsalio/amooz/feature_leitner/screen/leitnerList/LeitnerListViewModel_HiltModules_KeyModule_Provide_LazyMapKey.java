/*
 * Stores LeitnerListViewModel's class name as the string for the KeyModule lazy map key, the same
 * text as the BindsModule key; the typed field is never read.
 */
package valsalio.amooz.feature_leitner.screen.leitnerList;

/**
 * The mapping key for {@code valsalio.amooz.feature_leitner.screen.leitnerList.LeitnerListViewModel}
 */
public final class LeitnerListViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "valsalio.amooz.feature_leitner.screen.leitnerList.LeitnerListViewModel";

  @SuppressWarnings("unused")
  static LeitnerListViewModel keepFieldType;
}
