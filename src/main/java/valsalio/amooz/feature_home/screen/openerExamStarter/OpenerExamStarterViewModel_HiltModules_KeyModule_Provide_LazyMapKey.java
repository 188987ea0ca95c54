/*
 * Holds OpenerExamStarterViewModel's fully qualified name as the string form of its key-set map
 * key.
 */
package valsalio.amooz.feature_home.screen.openerExamStarter;

public final class OpenerExamStarterViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static OpenerExamStarterViewModel keepFieldType;

  public static String lazyClassKeyName = "valsalio.amooz.feature_home.screen.openerExamStarter.OpenerExamStarterViewModel";
}
